/*
 * Receiver of raw message bytes, which GameProxy swaps between live delivery and discarding.
 */
package app.game;

interface MessageHandler
{
  public abstract void receive(byte[] data);
}
