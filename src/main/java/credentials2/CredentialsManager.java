/*
 * Forwards each settings check to one CredentialsChecker, created with the manager.
 */
package credentials2;

import app.settings2.ClientSettings;

public class CredentialsManager {
   private CredentialsChecker checker = new CredentialsChecker();

   public void checkCredentials(ClientSettings settings) {
      checker.checkCredentials(settings);
   }
}
