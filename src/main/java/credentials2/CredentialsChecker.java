package credentials2;

import app.log.Logger2;

import app.settings2.ClientSettings;

public class CredentialsChecker {
   /**
    * Only logs, and only when credentials are not kept in memory; it changes no settings. Saving
    * the user name wins over the dialog check when both would apply.
    */
   public void checkCredentials(ClientSettings settings) {
      if (!settings.isKeepCredentialsInMemory()) {
         if (settings.isSaveUserEnabled()) {
            Logger2.getInstance().error(this,
                  "Not keeping credentials in memory. Saving username to disc.");
         } else if (settings.getLoginMode().equals("dialog") && !settings.isTokenEnabled()) {
            Logger2.getInstance().error(this,
                  "Not keeping credentials in memory. Login using dialog username password.");
         }
      }
   }
}
