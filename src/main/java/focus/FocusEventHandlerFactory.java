package focus;

import app.game2.TableContext;

/**
 * Produces and binds a focus handler for a session.
 * 
 */
public class FocusEventHandlerFactory
{
    private FocusManagement manager;

    /**
     * Create a new instance.
     * 
     * @param p_manager the focus manager receiving notifications
     */
    public FocusEventHandlerFactory(FocusManagement p_manager)
    {
        manager = p_manager;
    }

    /**
     * Create a new handler that will send focus notification to the internal
     * focus manager.
     * 
     * @param event the session to bind focus notifications to
     */
    public FocusEventHandler createEventHandler(TableContext event)
    {
        // Each call returns a new dispatcher bound to the given session. All dispatchers share the
        // one manager passed to the constructor.
        return new FocusEventDispatcher(event, manager);
    }
}
