/*
 * Gathers login inputs from the client settings, the local host address and a key provider, and
 * lets callers override the credentials and token. build then turns these into an
 * AuthenticationInfo and logs its description at debug level. The login mode picks the kind of
 * login: "auto" drops any token and marks auto login, while any other mode keeps a nonempty token.
 */
package app.login3;

import app.log.Logger2;
import app.settings2.ClientSettings;
import common.Assert;
import common.SecureString;
import config.KeyProvider;
import resource.ResourceLoader;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class AuthenticationInfoBuilder {
   private String loginMode;
   private String username;
   private SecureString password;
   private String token;
   private String ipAddress;
   private String hardwareId;
   private int operatorId;
   private final String clientCode;

   public AuthenticationInfoBuilder(ResourceLoader loader, KeyProvider keyProvider, ClientSettings settings) {
      // The private constructor runs first and sets a placeholder password, which the settings password
      // below replaces.
      this(settings.getClientCode(), settings.getLoginMode());
      Assert.notNull(loader);
      username = settings.getUsername();
      password = new SecureString(settings.getPassword());
      token = settings.getToken();
      // Resolved once at construction, so a failed local host lookup surfaces as a
      // RuntimeException from this constructor.
      ipAddress = localIpAddress();
      hardwareId = keyProvider.getKey();
      operatorId = settings.size();
   }

   private AuthenticationInfoBuilder(String clientCode, String loginMode) {
      this.password = new SecureString("password");
      this.clientCode = clientCode;
      this.loginMode = loginMode;
   }

   public AuthenticationInfo build() {
      // loginMode must not be null, since equals is called on it; any value other than auto means
      // a manual login.
      return this.loginMode.equals("auto") ? this.buildAuthInfo
            (this.username, this.password, this.ipAddress, this.hardwareId, this.operatorId, (String) null, true) : this.buildAuthInfo
            (this.username, this.password, this.ipAddress, this.hardwareId, this.operatorId, this.nullIfEmpty(this.token), false);
   }

   private String nullIfEmpty(String str) {
      // Maps "" to null so that an empty token counts as not logged in; null and nonempty strings
      // pass through.
      return str != null && str.length() <= 0 ? null : str;
   }

   /**
    * Replaces the values read from settings; call this before build for it to take effect.
    */
   public void setCredentials(String username, SecureString password) {
      this.username = username;
      this.password = password;
   }

   /**
    * Has no effect on build when loginMode is auto, because that branch passes a null token.
    */
   public void setToken(String token) {
      this.token = token;
   }

   private String localIpAddress() {
      try {
         return InetAddress.getLocalHost().getHostAddress();
      } catch (UnknownHostException e) {
         throw new RuntimeException(e);
      }
   }

   private AuthenticationInfo buildAuthInfo(String username, SecureString password, String ipAddress, String hardwareId, int operatorId,
                                            String token, boolean isAutoLogin) {
      AuthenticationInfo info = new AuthenticationInfo(username, password, ipAddress, hardwareId, operatorId, token, this.clientCode, isAutoLogin);
      // describe hides the token and gives only the fingerprint's length.
      Logger2.getInstance().debug(this, "Building authentication info: " + info.describe());
      return info;
   }
}
