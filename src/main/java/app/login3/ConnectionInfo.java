/*
 * Holds a server host and port, given directly or read from the client settings through
 * fromSettings, and prints them for logs.
 */
package app.login3;

import app.settings2.ClientSettings;

public class ConnectionInfo {
   private String host;
   private int port;

   public ConnectionInfo(String host, int port) {
      this.host = host;
      this.port = port;
   }

   public static ConnectionInfo fromSettings(ClientSettings settings) {
      String host = settings.getServerHost();
      int port = settings.getServerPort();
      return new ConnectionInfo(host, port);
   }

   public String getHost() {
      return this.host;
   }

   public int getPort() {
      return this.port;
   }

   @Override
   public String toString() {
      // Example: host game and port 8080 print as ConnectionInfo[host: game, port: 8080].
      return "ConnectionInfo[host: " + this.host + ", port: " + this.port + "]";
   }
}
