/*
 * Placeholder ProxyCallback whose send, close and dispose do nothing but log a warning; proxies
 * hold it until a real container is set.
 */
package app.game;

import app.log.Logger2;

public class NullGameContainer
  implements ProxyCallback
{
  public void send(byte[] message)
  {
    Logger2.getInstance().warn("Should not call sendMessage on the GameContainerWrapperNull object.");
  }

  public void close() {
    Logger2.getInstance().warn("Should not call disconnect on the GameContainerWrapperNull object.");
  }

  public void dispose() {
    Logger2.getInstance().warn("Should not call dispose on the GameContainerWrapperNull object.");
  }
}
