package app.events5;

/**
 * This class is used for all notification about views.
 *
 * @see ViewType
 */
public class ViewEvent {

    private ViewType view;

    /**
     * Constructor.
     *
     * @param view the type of view to which the event applies
     */
    public ViewEvent(ViewType view) {
        this.view = view;
    }

    /**
     * @return the type of view to which the event applies
     */
    public ViewType getView() {
        return view;
    }
}
