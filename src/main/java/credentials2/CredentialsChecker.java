package credentials2;

import app.log.Logger2;

import app.settings2.ClientSettings;

public class CredentialsChecker {
   /**
    * Only logs, and only when replay is disabled; it changes no settings. Quick seat wins over the
    * dialog check when both would apply.
    */
   public void checkCredentials(ClientSettings settings) {
      if (!settings.isReplayEnabled()) {
         if (settings.isTorraTro()) {
            Logger2.getInstance().error(this,
                  "Not keeping credentials in memory. Saving username to disc.");
         } else if (settings.getAuthType().equals("dialog") && !settings.isTournamentsEnabled()) {
            Logger2.getInstance().error(this,
                  "Not keeping credentials in memory. Login using dialog username password.");
         }
      }
   }
}
