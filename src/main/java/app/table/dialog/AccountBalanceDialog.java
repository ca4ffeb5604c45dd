/*
 * Turns a ButtonDialog into a balance-error notice. It registers itself with the user info when
 * constructed. When an account event reports a failed balance request, it replaces its title and
 * message with translated error texts and activates itself. unregisterListener is package-visible
 * so DialogPanel.dispose can detach it.
 */
package app.table.dialog;

import static app.events5.AccountEventType.*;
import static lingo.TranslationKey.*;

import app.base.VisibilityListener;
import app.client2.ClientUserInfo;
import app.events5.AccountEvent;
import app.events5.AccountEventListener;
import handlers.ChangeHandler;
import lingo.MessageProvider;

/**
 * Dialog that shows a balance error when the account
 * balance request has failed.
 */
public class AccountBalanceDialog extends ButtonDialog implements AccountEventListener
{
    private ClientUserInfo userInfo;

    public AccountBalanceDialog(VisibilityListener listener,
                                String title,
                                String message,
                                String okCaption,
                                ChangeHandler okAction,
                                String rightCaption,
                                ChangeHandler rightAction,
                                ClientUserInfo userInfo,
                                MessageProvider messages)
    {
        super(listener, title, message, okCaption, okAction, rightCaption, rightAction, messages);

        this.userInfo = userInfo;
        // userInfo must be assigned before this call, because registerListener dereferences it.
        registerListener();
    }

    public void onEvent(AccountEvent event)
    {
        // Every other account event type is ignored.
        if (ACCOUNT_BALANCE_REQUEST_FAILED.equals(event.getType()))
        {
            // The texts are replaced before activation; setTitle and setMessage each call
            // onActivate on their own as well.
            showBalanceError();
            setActive3(true);
        }
    }

    private void registerListener()
    {
        userInfo.addListener(this);
    }

    void unregisterListener()
    {
        userInfo.removeListener(this);
    }

    private void showBalanceError()
    {
        setTitle(translate(TABLE_ERRORS_BALANCE_ERROR_TITLE).format());
        setMessage(translate(TABLE_ERRORS_BALANCE_ERROR_MESSAGE).format());
    }
}
