/*
 * Message handler that drops incoming data, logging the drop when debug logging is on.
 */
package app.game;

import app.log.Logger2;

class DiscardingHandler
  implements MessageHandler
{
  public void receive(byte[] data)
  {
    if (Logger2.isDebugEnabled(this))
      Logger2.getInstance().debug(this, "Throwing away received data since GameProxy is disconnecting.");
  }
}
