/*
 * Turns a ConnectionInfo into a GameMessage, passing its text through unchanged. The sender and
 * style depend on its DisconnectReason kind. For SYSTEM entries, the system name given at
 * construction replaces the user.
 */
package app.messages2;

import app.connection.ConnectionInfo;
import app.connection.DisconnectReason;

public class ChatMessageBuilder {

  private String systemName;

  public ChatMessageBuilder(String systemName) {
    this.systemName = systemName;
  }

  public GameMessage build(ConnectionInfo connectionInfo) {
    String user = userName(connectionInfo);
    return new GameMessage(user, connectionInfo.getText(), styleFor(connectionInfo.getKind()));
  }

  private String userName(ConnectionInfo connectionInfo) {
    String user = connectionInfo.getUser();
    if (connectionInfo.getKind() == DisconnectReason.SYSTEM) {
      user = systemName;
    }
    return user;
  }

  /**
   * OPERATOR and SYSTEM both map to the admin chat style. Every other kind, including null, keeps
   * the plain chat style.
   */
  private MessageStyle styleFor(DisconnectReason disconnectReason) {
    MessageStyle style = MessageStyle.CHAT_MESSAGE_STYLE;
    if (disconnectReason == DisconnectReason.OPERATOR) {
      style = MessageStyle.ADMIN_CHAT_MESSAGE_STYLE;
    }
    if (disconnectReason == DisconnectReason.SYSTEM) {
      style = MessageStyle.ADMIN_CHAT_MESSAGE_STYLE;
    }
    return style;
  }
}
