package focus;

import app.game2.TableContext;

/**
 * Routes and event handled by a handler to the given client's focus manager.
 * 
 */
public class FocusEventDispatcher implements FocusEventHandler
{
    /**
     * Each dispatcher stays tied to one session for its lifetime.
     */
    private TableContext event;

    private FocusManagement manager;

    /**
     * Create a new instance.
     * 
     * @param p_event the session reference we are using to route focus events
     * @param p_manager the focus manager receiving notification
     */
    public FocusEventDispatcher(TableContext p_event, FocusManagement p_manager)
    {
        event = p_event;
        manager = p_manager;
    }

    public void gainedFocus()
    {
        manager.gainedFocus(event);
    }

    public void lostFocus()
    {
        manager.lostFocus(event);
    }

    public void removeInterest()
    {
        // Removal is keyed by the table id, while gained and lost focus pass the whole context.
        manager.removeFocusInterest(event.getTableId());
    }
}
