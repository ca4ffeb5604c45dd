package app.strategy;

import app.game2.TableContext;
import app.table.dialog.DialogContent;
import app.table2.TableController;
import app.ui.navigation.NavigatorRegistry;

import connectioncallbacks.CloseTask;
import connectioncallbacks.StopTask;

import game.actions.AutoPlayAction;
import game.actions.DelegatingAction;
import game.actions.NoOpAction;

import handlers.ChangeHandler;

import game.rules.TableEventListener;

// Creates gameplay strategies or command objects based on game state and settings.
public class StrategyFactory {
    private final TableContext app;
    private final TableEventListener settings;
    private final NavigatorRegistry context;

    public StrategyFactory(TableContext app, TableEventListener settings,
                             NavigatorRegistry context) {
        this.app = app;
        this.settings = settings;
        this.context = context;
    }

    // Determines the active strategy
    public ChangeHandler chooseStrategy() {
        // Disabled table options yield a DelegatingAction over the navigator registry; enabled
        // options yield a NoOpAction.
        if (!app.getTable().getTableStatus().isEnabled()) {
            return new DelegatingAction(context, app);
        }
        return new NoOpAction();
    }

    // Creates the auto-play action bound to current table and context
    public AutoPlayAction createController(TableController controller) {
        // Each call builds a new AutoPlayAction; the listener and table context are shared across
        // all of them.
        return new AutoPlayAction(settings, app, controller);
    }


    // Creates a wrapper around the controller
    public ChangeHandler createWrapper(TableController controller) {
        // A new task object is created per call; nothing is reused.
        return new CloseTask(controller);
    }

    // Creates an adapter around the dialog content
    public ChangeHandler createAdapter(DialogContent dialog) {
        return new StopTask(dialog);
    }
}
