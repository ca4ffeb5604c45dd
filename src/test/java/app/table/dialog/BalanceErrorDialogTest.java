package app.table.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.client2.ClientUserInfo;
import app.http.ResultMapper;
import app.http2.HttpRequestTag;
import app.http2.HttpResponseCode;
import app.payment2.FallbackReply;
import connectioncallbacks.StopTask;
import lingo.EmptyMessageProvider;
import lingo.TranslationKey;

import org.junit.Test;

/**
 * A balance request the balance service refuses (pfs-balance, request key 9) reaches the user
 * info as a failure and opens the table's balance error dialog; its OK closes it.
 */
public class BalanceErrorDialogTest {

    @Test
    public void refusedBalanceRequestOpensTheDialogAndOkClosesIt() {
        ClientUserInfo user = new ClientUserInfo(null, null);
        AccountBalanceDialog dialog = ButtonDialog.createBalanceErrorDialog(null, "", "", user, new EmptyMessageProvider());
        dialog.onLoginStateChanged(new StopTask(dialog));

        FallbackReply reply = (FallbackReply) new ResultMapper().mapFailure(new HttpRequestTag(9, null), new HttpResponseCode(404));
        user.onBalanceRequestFailed(reply);
        assertTrue(dialog.isActive());
        assertEquals(TranslationKey.TABLE_ERRORS_BALANCE_ERROR_TITLE.getKey(), dialog.getTitle());

        dialog.runLeftAction();
        assertFalse(dialog.isActive());
    }
}
