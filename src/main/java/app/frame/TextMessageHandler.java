/*
 * Keeps a text and copies it to the attached frame's title, once on attach and again on every
 * sendMessage call.
 */
package app.frame;

/**
 * Simple handler that sets the title of the frame.
 * 
 */
public class TextMessageHandler extends LifecycleComponent implements
        MessageReceiver
{

    private AppFrame target;

    private String text;

    public TextMessageHandler()
    {
        this("");
    }

    public TextMessageHandler(String p_text)
    {
        text = p_text;
    }

    @Override
    protected void onAttach(AppFrame field)
    {
        target = field;
        pushText();
    }

    /**
     * Must only be called after attach, since pushText dereferences target, which stays null until
     * onAttach runs.
     */
    @Override
    public void sendMessage(String message)
    {
        text = message;
        pushText();
    }

    private void pushText()
    {
        target.setTitle(text);
    }
}
