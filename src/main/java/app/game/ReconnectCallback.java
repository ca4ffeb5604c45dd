/*
 * Hook that GameProxy and PartitionProxy run just before requesting a new join when reconnecting.
 */
package app.game;

public abstract interface ReconnectCallback
{
  public abstract void prepareReconnect();
}
