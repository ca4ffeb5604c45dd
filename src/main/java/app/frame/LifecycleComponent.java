package app.frame;

import javax.swing.JRootPane;

/**
 * Base class for components that hook into the lifecycle of a frame.
 * 
 */
public abstract class LifecycleComponent
{

    /**
     * Subclasses override these hooks, which are empty by default; the final methods below are the
     * fixed entry points. onRootPane is package-private, so only app.frame classes can override
     * it.
     */
    protected void onAttach(AppFrame field)
    {
    }

    /**
     * on setting the root pane for the container.
     * 
     * @param field
     */
    void onRootPane(JRootPane field)
    {
    }

    protected void onStart()
    {
    }

    protected void onStop()
    {
    }

    protected void onMessage(String text)
    {
    }

    protected void onFocus(FrameContainer c)
    {
    }

    public final void attach(AppFrame field)
    {
        onAttach(field);
    }

    public final void attachRootPane(JRootPane pane)
    {
        onRootPane(pane);
    }

    public final void start()
    {
        onStart();
    }

    public final void stop()
    {
        onStop();
    }

    /**
     * Not final, so a subclass may replace it and bypass onMessage, as TextMessageHandler does.
     */
    public void sendMessage(String message)
    {
        onMessage(message);
    }

    public void handleFocus(FrameContainer frame)
    {
        onFocus(frame);
    }
}
