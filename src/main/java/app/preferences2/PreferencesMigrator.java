/*
 * Moves old local preferences into the newer stores. Credentials go to the credentials store if it
 * has no username yet. A fixed whitelist of keys is merged into the shared settings store. The
 * local store is then emptied, so a later run finds nothing to do. migrateSettings builds all
 * three stores for a settings name and runs the migration, while migrate works on whatever stores
 * were injected.
 */
package app.preferences2;

import app.settings.SettingsBackedStorage;
import app.settings.SettingsLocations;
import app.settings.SettingsStores;

import credentials.CredentialsFile;
import credentials.CredentialsStore;
import credentials.FileCredentialsStore;

import events.Configurable;

import codec.PasswordCodec;

import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class PreferencesMigrator {
   private Configurable sharedStore;
   private Configurable localStore;
   private CredentialsStore credentials;

   public PreferencesMigrator(Configurable sharedStore,
            CredentialsStore credentials, Configurable localStore) {
      this.sharedStore = sharedStore;
      this.localStore = localStore;
      this.credentials = credentials;
   }

   public static void migrateSettings(String settingsName,
            boolean rememberUser, boolean rememberPass) {
      Configurable sharedstore = new SettingsBackedStorage(
               SettingsStores.createUserStore(), settingsName,
               "preferences.properties");
      CredentialsStore credentials = new FileCredentialsStore(
               new CredentialsFile(
                        SettingsLocations.getSettingsPath(settingsName)),
               SettingsStores.createUserStore(), rememberUser, rememberPass);
      Configurable localstore;
      try {
         // If the local store cannot be built, for any Throwable, the migration is skipped
         // silently.
         localstore = new PropertiesFileStore(SettingsStores.createDefaultStore(), settingsName);
      } catch (Throwable t) {
         return;
      }
      PreferencesMigrator migrator = new PreferencesMigrator(sharedstore,
               credentials, localstore);
      migrator.migrate();
   }

   public void migrate() {
      Properties localProperties = localStore.getProperties();
      // An empty local store means there is nothing to migrate, so neither target store is
      // touched.
      if (localProperties.size() == 0) {
         return;
      }
      
      migrateCredentials(localProperties);
      writeShared(filterAllowed(localProperties));

      // Cleared only after both writes; if either throws, the local properties stay for the next
      // attempt.
      localStore.setProperties(new Properties());

   }

   /**
    * Only these keys reach the shared store. user and password are handled by migrateCredentials,
    * and every other key is dropped when the local store is cleared.
    */
   private Set getAllowedKeys() {
      Set allowed = new HashSet();
      allowed.add("DECKTYPE");
      allowed.add("SOUND_ENABLED");
      allowed.add("GAMETABLE_VIEWMODE");
      allowed.add("FOCUS_ON_ACTION_ENABLED");
      allowed.add("FREETOCHECK_ENABLED");
      allowed.add("HANDEVAL_ENABLED");
      allowed.add("ANIMATIONS_ENABLED");
      allowed.add("LANGUAGE");
      return allowed;
   }

   private Properties filterAllowed(Properties localProperties) {
      Set allowedKeys = getAllowedKeys();
      Properties allowed = new Properties();
      for (Enumeration keys = localProperties.keys(); keys.hasMoreElements();) {
         // Keys are cast to String, so a non-String key would throw ClassCastException.
         String key = (String) keys.nextElement();
         if (allowedKeys.contains(key)) {
            allowed.setProperty(key, localProperties.getProperty(key));
         }
      }
      return allowed;
   }

   private void writeShared(Properties filteredProperties) {
      Properties shared = sharedStore.getProperties();
      // Example: local SOUND_ENABLED=false with shared SOUND_ENABLED=true keeps true, while a
      // whitelisted key found only locally is added.
      Properties newshared = (Properties) filteredProperties.clone();
      newshared.putAll(shared); // Settings win over current preferences, always
      sharedStore.setProperties(newshared);
   }

   private void migrateCredentials(Properties properties) {
      // Runs only while the store holds an empty username, so an existing saved login is kept.
      if (credentials.getUsername().equals("")) {
         String user = properties.getProperty("user", "");
         String password = properties.getProperty("password", "");
         String encoded = encodePassword(user, password);
         // The username is remembered only if non-empty, and the password only if encoding gave a
         // non-empty value.
         credentials.setRememberUsername(!user.equals(""));
         credentials.setRememberPassword(!encoded.equals(""));
         // The store scrambles the password itself on save, so it gets the plain text (the encoded
         // one would come back scrambled instead of the password).
         credentials.save(user, encoded.equals("") ? "" : password);
      }
   }

   /**
    * The encoded value only decides whether the password is kept. An UnsupportedEncodingException
    * yields an empty string, which leads to an empty password being saved.
    */
   private String encodePassword(String user, String password) {
      String result;
      try {
         result = PasswordCodec.encode(user, password);
      } catch (UnsupportedEncodingException e) {
         result = "";
      }
      return result;
   }
}
