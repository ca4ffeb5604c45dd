/*
 * Holds one login's credentials and client data in a string-keyed parameter map, with typed
 * getters that read back from it. The constructor fills the map once via populate. The client
 * identifier and the auto-login flag are kept in their own fields. describe renders a text for
 * logs in which the token shows only as present or absent and the fingerprint only by its length.
 */
package app.login3;

import com.melvanix.client.ClientIdentifier;
import common.SecureString;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationInfo {

   private Map params;
   private ClientIdentifier clientIdentifier;
   private boolean autoLogin;

   public AuthenticationInfo(String username, SecureString password, String ipAddress, String hardwareId, int operatorId,
                             String token, String clientCode, boolean isAutoLogin) {

      this.populate(username, password, ipAddress, hardwareId, operatorId, token, clientCode, isAutoLogin);
   }

   /**
    * Logged in means a token was supplied; AuthenticationInfoBuilder passes null for auto login
    * and for an empty token.
    */
   public boolean isLoggedIn() {
      return this.getToken() != null;
   }

   public String getUsername() {
      return (String) this.getParam("username");
   }

   public SecureString getPassword() {
      return (SecureString) this.getParam("password");
   }

   public String getToken() {
      return (String) this.getParam("token");
   }

   public int getOperatorId() {
      // operator_id is stored as text, so this parses it back; for example 42 is stored as "42"
      // and returned as 42.
      return Integer.valueOf((String) this.getParam("operator_id"));
   }

   public ClientIdentifier getClientIdentifier() {
      return this.clientIdentifier;
   }

   /**
    * Returns a new map holding just the HW_ID entry, so callers changing it do not touch the
    * stored params.
    */
   public Map getHardwareInfo() {
      Map map = new HashMap();
      map.put("HW_ID", this.params.get("HW_ID"));
      return map;
   }

   public boolean isAutoLogin() {
      return this.autoLogin;
   }

   private Object getParam(String paramName) {
      return this.params.get(paramName);
   }

   private void populate(String username, SecureString password, String ipAddress, String hardwareId, int operatorId,
                         String token, String clientCode, boolean isAutoLogin) {

      this.params = new HashMap();
      this.params.put("username", username);
      this.params.put("password", password);
      this.params.put("operator_id", String.valueOf(operatorId));
      this.params.put("client_code", clientCode);
      this.params.put("IP", ipAddress);
      this.params.put("HW_ID", hardwareId);
      this.params.put("token", token);
      // The identifier's first part is the fixed text N/A and the client code goes second.
      this.clientIdentifier = new ClientIdentifier("N/A", clientCode);
      this.autoLogin = isAutoLogin;
   }

   public String describe() {
      return "AuthenticationInfo{\n, m_clientInfo=\n" + this.describeParams() + "\n, m_clientIdentifier=" + this.clientIdentifier +
            "\n, m_isAutoLogin=" + this.autoLogin + '}';
   }

   private String describeParams() {
      return "Username: " + this.params.get("username") + "\nPassword: " + this.params.get("password") + "\nToken: "
            + (this.params.get("token") == null ? "null" : "[hidden]") + "\nOperatorId: " + this.params.get("operator_id") + "\nClientCode: " + this.params.get("client_code") + "\nClientIP: "
            + this.params.get("IP") + "\n" + this.describeFingerprint();
   }

   private String describeFingerprint() {
      Object fingerprint = this.params.get("HW_ID");
      // Example: a 32-character fingerprint prints as "Fingerprint: [length of print: 32]".
      return fingerprint == null ? "Fingerprint: null" : "Fingerprint: [length of print: " + ((String) fingerprint).length() + "]";
   }
}
