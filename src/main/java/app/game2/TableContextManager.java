/*
 * Keeps one TableContext per SessionId in a HashMap and builds each context from the services
 * passed to the constructor. Callers create a context when a table appears, fetch it by id, re-key
 * it when the session id changes, and close it. Closing removes the context from the map before
 * the context is notified. Every context created here shares the one AnimationFactory built from
 * the user preferences.
 */
package app.game2;

import app.animation.AnimationFactory;
import app.milania.WindowManager;
import app.client2.GameModel;
import app.client2.Table;
import app.context.ComponentBuilder;
import app.preferences.UserPreferences;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import crash.report.CrashReporter;
import definitions.ConfigDefinitions;
import time.Clock;

import java.util.HashMap;
import java.util.Map;

public class TableContextManager {
   /**
    * Raw map from SessionId to TableContext, so lookups depend on SessionId equality and hashing.
    */
   private Map contexts;
   private GameMessageHandler messageHandler;
   private ConfigDefinitions configDefinitions;
   private GameModel gameModel;
   private CrashReporter crashReporter;
   private ComponentBuilder componentBuilder;
   private ClientSettings clientSettings;
   private Clock clock;
   private UserPreferences preferences;
   private WindowManager windowManager;
   private AnimationFactory animationFactory;

   public TableContextManager(GameMessageHandler messageHandler, ConfigDefinitions configDefinitions,
         GameModel gameModel, CrashReporter crashReporter, ComponentBuilder componentBuilder,
         app.settings2.ClientSettings clientSettings, Clock clock, UserPreferences preferences,
         WindowManager windowManager) {
      super();
      this.messageHandler = messageHandler;
      this.windowManager = windowManager;
      contexts = new HashMap();
      this.configDefinitions = configDefinitions;
      this.gameModel = gameModel;
      this.crashReporter = crashReporter;
      this.componentBuilder = componentBuilder;
      this.clientSettings = clientSettings;
      this.clock = clock;
      this.preferences = preferences;
      this.animationFactory = new AnimationFactory(this.preferences);
   }

   /**
    * Get the table context for a game id.
    */
   public TableContext getContext(SessionId id) {
      // An unknown id throws instead of returning null. This includes a null id unless a context
      // was stored under null.
      if (!contexts.containsKey(id)) {
         throw new IllegalArgumentException(
               "Game id (" + id + ") must exist when fetching table context");
      }
      return (TableContext) contexts.get(id);
   }

   public void replaceContext(SessionId oldId, SessionId newId, TableContext context) {
      // These checks run only with assertions enabled. Without them, an unknown oldId is ignored
      // by remove, and the context is still stored under newId, overwriting any entry already
      // there.
      assert (contexts.containsKey(oldId));
      assert (context != null);

      // Removing before putting keeps the entry when oldId equals newId.
      contexts.remove(oldId);
      contexts.put(newId, context);
   }

   public TableContext createContext(Table table) {
      // Duplicate ids are caught only with assertions on. Otherwise put replaces the earlier
      // context, and this manager no longer tracks it.
      assert (!contexts.containsKey(table.getSessionId()));

      TableContext context =
            new TableContext(table, messageHandler, configDefinitions, gameModel, crashReporter, componentBuilder,
                  clientSettings, clock, preferences, windowManager, animationFactory);
      contexts.put(table.getSessionId(), context);

      return context;
   }

   public void closeContext(SessionId id) {
      if (contexts.containsKey(id)) {
         // The entry is removed before the event fires, so anything reacting to TABLE_CLOSED can
         // no longer fetch this id through getContext.
         TableContext context = (TableContext) contexts.remove(id);
         context.fireEvent(TableEvent.TABLE_CLOSED);
         context.open();
      }
   }
}
