/*
 * Holds the state a DialogPanel renders: title, message, three captions, three click handlers and
 * the enabled flags. It runs the matching handler when the panel forwards a click. Changing the
 * title or message calls onActivate after storing the text, and showing or hiding goes through
 * setActive3. The static factories build OK-only dialogs whose handlers and right caption are
 * null, one of them as an AccountBalanceDialog.
 */
package app.table.dialog;

import app.base.BaseComponent;
import app.base.BaseController;
import app.base.VisibilityListener;
import app.client2.ClientUserInfo;
import handlers.ChangeHandler;
import lingo.MessageProvider;

/**
 * Associates a dialog widget with game and application 
 * state, and updates the controller state:
 * - title
 * - message
 * - button enabled/disabled state
 */
public class ButtonDialog extends BaseController implements DialogContent
{
    /**
     * The constructor overwrites every caption except centerCaption, which has no setter here and
     * so stays empty.
     */
    private String title = "";
    private String message = "";
    private String leftCaption = "";
    private String rightCaption = "";
    private String centerCaption = "";

    private ChangeHandler leftAction;
    private ChangeHandler rightAction;
    private ChangeHandler centerAction;

    private boolean rightEnabled;
    private boolean leftEnabled;
    private boolean centerVisible;

    public ButtonDialog(VisibilityListener listener,
                        String title,
                        String message,
                        String leftCaption,
                        ChangeHandler leftAction,
                        String rightCaption,
                        ChangeHandler rightAction,
                        MessageProvider messages)
    {
        super(listener, messages);

        this.title = title;
        this.message = message;
        this.leftCaption = leftCaption;
        this.leftAction = leftAction;
        this.rightCaption = rightCaption;
        this.rightAction = rightAction;

        // The left and right buttons start enabled and the center button hidden;
        // DialogPanel.onActivate reads these flags to set button visibility.
        rightEnabled = true;
        leftEnabled = true;
        centerVisible = false;
    }

    /**
     * Replaces only the left button's handler; captions and enabled flags are untouched.
     */
    public void onLoginStateChanged(ChangeHandler handler)
    {
        leftAction = handler;
    }

    public void setMessage(String message)
    {
        this.message = message;
        // The text is stored before onActivate runs, so anything it triggers sees the new value.
        onActivate();
    }

    public void setTitle(String message)
    {
        this.title = message;
        onActivate();
    }

    public String getTitle()
    {
        return title;
    }

    public String getMessage()
    {
        return message;
    }

    public String getLeftCaption()
    {
        return leftCaption;
    }

    public String getRightCaption()
    {
        return rightCaption;
    }

    /**
     * The login error dialog turns the right button on and off with each login state.
     */
    public void setRightEnabled(boolean rightEnabled)
    {
        this.rightEnabled = rightEnabled;
    }

    public void disableLeftButton()
    {
        leftEnabled = false;
    }

    public void disableRightButton()
    {
        rightEnabled = false;
    }

    public boolean isRightEnabled()
    {
        return rightEnabled;
    }

    public boolean isLeftEnabled()
    {
        return leftEnabled;
    }

    public void runLeftAction()
    {
        // Runs whichever handler was set last, either by the constructor or by
        // onLoginStateChanged.
        leftAction.handle();
    }

    public void runRightAction()
    {
        rightAction.handle();
    }

    public String getCenterCaption()
    {
        return centerCaption;
    }

    public boolean isCenterVisible()
    {
        return centerVisible;
    }

    public void setCenterAction(ChangeHandler centerAction)
    {
        this.centerAction = centerAction;
    }

    public void runCenterAction()
    {
        centerAction.handle();
    }

    public void showButtons()
    {
        // showButtons and hideButtons switch the controller's active state through setActive3;
        // closeDialog does the same as hideButtons.
        setActive3(true);
    }

    public void hideButtons()
    {
        setActive3(false);
    }

    public void closeDialog()
    {
        hideButtons();
    }

    public static DialogContent create(BaseComponent parent, String title, String message, MessageProvider messages)
    {
        // The caption is the translated OK text; the left handler, right caption and right handler
        // are passed as null.
        String okCaption = new DialogTextProvider(messages).getOkCaption();
        return new ButtonDialog(parent, title, message, okCaption, null, null, null, messages);
    }

    public static AccountBalanceDialog createBalanceErrorDialog(BaseComponent parent, String title, String message, ClientUserInfo userInfo, MessageProvider messages)
    {
        String okCaption = new DialogTextProvider(messages).getOkCaption();
        // Same as create, but the AccountBalanceDialog constructor also registers the dialog on
        // userInfo.
        return new AccountBalanceDialog(parent, title, message, okCaption, null, null, null, userInfo, messages);
    }
}
