/*
 * Runs a four-state machine for the account balance label: idle static text, requesting, full
 * balance and error. beginRequest moves from idle to requesting and starts a 20 second timeout. A
 * balance event that arrives while requesting stores both balances, shows them, stops the timeout
 * and starts a 10 second retry timer. If the timeout fires first, the error text is shown and the
 * same retry timer later returns the widget to idle. Each real state change and each nickname
 * event calls onActivate so the texts can be read again.
 */
package app.lobby6;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.client2.ClientUserInfo;
import app.client2.GameModel;
import app.events5.AccountEvent;
import app.events5.AccountEventListener;
import app.events5.AccountEventType;
import app.i18n.Credits;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

import javax.swing.Timer;

/**
 * Відповідає за статус панелі балансу рахунку. Тобто відображення завантаження, баланса, самостійне запитування балансу.
 */
public class AccountBalanceWidget extends BaseController implements LoginStateListener, AccountEventListener {

    /**
     * One-shot delay after a shown balance or an error before the widget goes back to idle.
     */
    private final static int RETRY_DELAY_MILLISECONDS = 10000;
    /**
     * How long a request may wait for a balance event before the error view is shown.
     */
    private final static int REQUEST_TIMEOUT_MILLISECONDS = 20000;
    /**
     * Idle state: the static label is shown and a new request may start.
     */
    private final static int STATIC_LABEL_VIEW = 0;
    /**
     * getBalanceText throws for any state value other than these four codes.
     */
    public static final int REQUESTING_VIEW = 1;
    public static final int SHOW_FULL_INFORMATION = 2;
    public static final int ERROR_VIEW = 3;

    /**
     * Changed only through setState, which ignores a value equal to the current one.
     */
    private int state = STATIC_LABEL_VIEW;
    private GameModel session;
    private Timer pollTimer;
    private Timer retryTimer;
    /**
     * Both balances stay null until a balance event arrives while requesting, and only
     * SHOW_FULL_INFORMATION formats them.
     */
    private Credits playBalance;
    private Credits realBalance;
    /**
     * When true, the full text shows only the play balance.
     */
    private boolean playOnly;

    public AccountBalanceWidget(VisibilityListener widget, LoginController loginState, GameModel session,
                                MessageProvider strings, boolean playMode) {
        super(widget, strings);
        setSession(session);
        playOnly = playMode;
        loginState.addListener(this);
        // The timers stay stopped until start, and the setters make both of them one-shot.
        TimeoutListener onTimeout = new TimeoutListener(this);
        setPollTimer(new Timer(REQUEST_TIMEOUT_MILLISECONDS, onTimeout));
        RetryListener onRetry = new RetryListener(this);
        setRetryTimer(new Timer(RETRY_DELAY_MILLISECONDS, onRetry));
    }

    void onRetry() {
        // Back to idle. If the widget is already idle, nothing is refreshed.
        setState(STATIC_LABEL_VIEW);
    }

    void onTimeout() {
        setState(ERROR_VIEW);
        // After the retry delay, onRetry returns the widget to idle, and a new request can start
        // from there.
        retryTimer.start();
    }

    void setRetryTimer(Timer retryTimer) {
        this.retryTimer = retryTimer;
        // One-shot, so each start leads to a single callback.
        this.retryTimer.setRepeats(false);
    }

    void setPollTimer(Timer pollTimer) {
        this.pollTimer = pollTimer;
        this.pollTimer.setRepeats(false);
    }

    /**
     * Сетает поточну сесію
     *
     * @param session - сесія
     * @see ClientUserInfo#addListener
     */
    public void setSession(GameModel session) {
        this.session = session;
        ClientUserInfo info = session.getClientUserInfo();
        // Registering here makes balance and nickname events from this session's user info arrive
        // in onEvent.
        info.addListener(this);
    }

    /**
     * Повертає нікнейм користувача
     *
     * @return нікнейм
     */
    public String getNickName() {
        ClientUserInfo info = session.getClientUserInfo();
        return info.getNickName();
    }


    /**
     * Викликає відповідну дію сетання балансів з ивенту
     *
     * @param event - ивент
     * @see ClientUserInfo
     */
    public void onEvent(AccountEvent event) {
        // A balance event outside the requesting state is ignored, so a late answer after a
        // timeout does not replace the error text.
        if (event.getType() == AccountEventType.ACCOUNT_BALANCE && state == REQUESTING_VIEW) {
            ClientUserInfo info = session.getClientUserInfo();
            playBalance = info.getTicketBalance();
            realBalance = info.getCashBalance();

            // setState refreshes the view with the new balances first. Restarting retryTimer then
            // schedules the return to idle.
            setState(SHOW_FULL_INFORMATION);
            pollTimer.stop();
            retryTimer.start();
        } else if (event.getType() == AccountEventType.NICK_NAME) {
            // A nickname change refreshes the view without changing the state.
            onActivate();
        }
    }

    /**
     * Повертає потоий текст панелі
     *
     * @return текст
     */
    public String getBalanceText() {
        // While a request is pending, the static text stays on the label.
        if (state == STATIC_LABEL_VIEW || state == REQUESTING_VIEW) {
            Message staticMessage = translate(TranslationKey.LOBBY_SHOW_ACCOUNT_BALANCE_STATIC);
            return staticMessage.format();
        } else if (state == ERROR_VIEW) {
            Message errorMessage = translate(TranslationKey.LOBBY_SHOW_ACCOUNT_BALANCE_ERROR);
            return errorMessage.format();
        } else if (state == SHOW_FULL_INFORMATION) {
            return buildBalanceText();
        }
        // Reached only for a state code outside the four constants.
        throw new RuntimeException("Unknown type");
    }

    /**
     * When the full text is shown, returns only the real balance, or only the play balance in
     * play-only mode; otherwise the same as getBalanceText.
     */
    public String getDisplayText() {
        String balanceText = getBalanceText();

        // In the full view without play-only mode, the real balance alone replaces the combined
        // text. Every other case returns the first text unchanged.
        if (state != SHOW_FULL_INFORMATION || playOnly) {
            return balanceText;
        }
        return buildRealText();
    }

    public void beginRequest() {
        // A request starts only from idle, so clicks while requesting, showing a balance or in
        // error start no new timeout.
        if (state == STATIC_LABEL_VIEW) {
            setState(REQUESTING_VIEW);
            pollTimer.start();
        }
    }

    public boolean isIdle() {
        return state == STATIC_LABEL_VIEW;
    }

    private void setState(int newState) {
        // Only a real change calls onActivate, so setting the same state twice does not redraw.
        if (newState != state) {
            state = newState;
            onActivate();
        }
    }

    private String buildBalanceText() {
        // In play-only mode only the play balance is shown. Otherwise the dynamic message gets the
        // real balance first, then the play balance.
        if (playOnly) {
            return buildPlayText();
        }
        return buildDynamicText();
    }

    private String buildPlayText() {
        // The parameter is added to a copy, not to the message that translate returned.
        Message message = this.translate(TranslationKey.LOBBY_SHOW_ACCOUNT_BALANCE_PLAY).copy();
        message.addParam(playBalance.format());
        return message.format();
    }

    private String buildRealText() {
        Message message = this.translate(TranslationKey.LOBBY_SHOW_ACCOUNT_BALANCE_REAL).copy();
        message.addParam(realBalance.format());
        return message.format();
    }

    private String buildDynamicText() {
        Message message = this.translate(TranslationKey.LOBBY_SHOW_ACCOUNT_BALANCE_DYNAMIC).copy();
        message.addParam(realBalance.format());
        message.addParam(playBalance.format());
        return message.format();
    }

    public void onLoginStateChanged(LoginState state) {
        // Active only while logged in or reconnecting, and only once a non-empty nickname is
        // known. Any other login state deactivates the widget.
        if (state == LoginState.LOGGED_IN || state == LoginState.RECONNECTING) {
            String nickName = session.getClientUserInfo().getNickName();
            setActive3(nickName != null && nickName.length() > 0);
        } else {
            setActive3(false);
        }
    }

}
