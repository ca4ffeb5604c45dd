/*
 * Runs the login flow as a state machine: each goTo, start and handle method builds a new state
 * object, handing it this controller plus the dependencies it needs, and passes it to switchState.
 * switchState ignores a switch to the same tag, lets the new state vet the old one, exits the old,
 * installs the new, notifies LoginStateListeners and then enters it. handleResult maps a
 * ResultEnvelope's failure reason to the next state, differently in dialog login mode. The
 * controller also serves credentials from the AuthenticationInfoBuilder and posts events to an
 * EventBus that must first be set through setEventBus.
 */
package app.login;

import app.game.LoginFailureReason;

import midarel.AppPreStartState;
import midarel.AppStartState;
import midarel.ConnectingState;
import midarel.CredentialsNoLongerValidState;
import midarel.DialogLoginErrorState;
import midarel.FetchPreferencesState;
import midarel.HandshakePendingState;
import midarel.HandshakeState;
import midarel.LoggedInWithMetadataState;
import midarel.LoggedOutIdleState;
import midarel.LoggedOutSelfLimitationState;
import midarel.LoggingInState;
import midarel.MaintenanceState;
import midarel.MetadataRequestState;
import midarel.OtherErrorState;
import midarel.ReconnectingState;
import midarel.RequestTokenFromOperatorState;
import midarel.SelfExcludedState;
import midarel.TokenTimeoutState;
import midarel.UserAlreadyLoggedInState;
import midarel.UserBlockedState;

import app.adapter.TicketPoller;

import messaging.BaseEvent;
import messaging.EventBus;

import app.links.LinkCredentials;

import app.payment2.ResultEnvelope;

import crash.report.CrashReporter;

import app.login3.AuthenticationInfo;
import app.login3.AuthenticationInfoBuilder;

import javax.swing.event.EventListenerList;

import app.events5.NoDuplicateEventListenerList;

import game.rules.TableEventListener;

import app.client2.LobbySelection;

import app.settings2.ClientSettings;

import net.zalvilix.RequestHandler;
import net.zalvilix.ServerEndpoint;

import app.log.Logger2;

import common.SecureString;

public class LoginController implements LinkCredentials {

    /**
     * Null until setEventBus is called; postMessage drops events until then.
     */
    private EventBus eventBus;

    private AuthenticationInfoBuilder authBuilder;

    /** Current state. */
    private AbstractLoginState state;

    private CrashReporter crashReporter;

    /** Listeners */
    private EventListenerList listeners;

    /**
     * Only the dialog-mode branch of handleResult updates this, so outside dialog mode it stays
     * OTHER or keeps the last dialog-mode reason.
     */
    private LoginFailureReason lastStatus = LoginFailureReason.OTHER;

    private final LobbySelection lobbySelection;

    /**
     * Read when a logged-out state is built, so setTableListener must come before
     * goToLoggedOutIdle or goToLoggedOutSelfLimitation for those states to receive it; otherwise
     * they get null.
     */
    private TableEventListener tableListener;

    private ClientSettings clientSettings;
    private RequestHandler requestHandler;
    private TicketPoller ticketPoller;

    public LoginController(CrashReporter crashReporter, TicketPoller ticketPoller,
                           ClientSettings clientSettings, LobbySelection lobbySelection,
                           AuthenticationInfoBuilder authBuilder, RequestHandler requestHandler) {
        this.crashReporter = crashReporter;
        this.ticketPoller = ticketPoller;
        this.clientSettings = clientSettings;
        this.lobbySelection = lobbySelection;
        this.authBuilder = authBuilder;
        this.requestHandler = requestHandler;
    }

    public void addListener(LoginStateListener listener) {
        // Created on first add, so removeListener and fireStateEvent treat null as having no
        // listeners.
        if(listeners == null) {
            listeners = new NoDuplicateEventListenerList();
        }

        listeners.add(LoginStateListener.class, listener);
    }

    public void removeListener(LoginStateListener listener) {
        if(listeners == null) {
            return;
        }
        listeners.remove(LoginStateListener.class, listener);
    }

    public void goToAppPreStart() {
        switchState(new AppPreStartState(this));
    }

    public void goToAppStart() {
        switchState(new AppStartState(this, clientSettings));
    }

    public void goToLoggingIn() {
        switchState(new LoggingInState(this));
    }

    public void goToRequestTokenFromOperator() {
        switchState(new RequestTokenFromOperatorState(this));
    }

    public void goToHandshake() {
        switchState(new HandshakeState(this));
    }

    public void startHandshakePending(ServerEndpoint endpoint) {
        switchState(new HandshakePendingState(endpoint, this, requestHandler));
    }

    public void handleResult(ResultEnvelope result) {
        // In dialog mode a current state must exist, since state.getState() is read without a null
        // check.
        if(clientSettings.isDialogLoginMode()) {
            // A rejected reauthentication during a reconnect goes to CredentialsNoLongerValidState
            // without recording lastStatus.
            if(state.getState() == LoginState.RECONNECTING && result.getResult() == LoginFailureReason.AUTHENTICATION_FAILED) {
                switchState(new CredentialsNoLongerValidState(this));
            } else {
                lastStatus = result.getResult();
                switchState(new DialogLoginErrorState(lastStatus, this, clientSettings));
            }
        } else {
            if(result.getResult() == LoginFailureReason.ALREADY_CONNECTED) {
                switchState(new UserAlreadyLoggedInState(this));
            } else if(result.getResult() == LoginFailureReason.USER_BLOCKED) {
                switchState(new UserBlockedState(this));
            } else if(result.getResult() == LoginFailureReason.MAINTENANCE) {
                switchState(new MaintenanceState(this, clientSettings));
            } else if(result.getResult() == LoginFailureReason.SELF_EXCLUDED) {
                switchState(new SelfExcludedState(this));
            } else if(clientSettings.getLoginMode().equals("token") && result.getResult() == LoginFailureReason.AUTHENTICATION_FAILED) {
                switchState(new TokenTimeoutState(this));
            } else if(result.getResult() == LoginFailureReason.CONNECTION_FAILED) {
                switchState(new ConnectingState(this));
            } else if(result.getResult() == LoginFailureReason.AUTHENTICATION_FAILED
                    || result.getResult() == LoginFailureReason.KICKED
                    || result.getResult() == LoginFailureReason.OTHER) {
                switchState(new OtherErrorState(this));
            }
        }
    }

    public void handleLoginSuccess() {
        // On a reconnect the preferences and metadata steps are skipped and the flow jumps
        // straight to the logged-in state.
        if(state != null && state.getState() == LoginState.RECONNECTING) {
            switchState(new LoggedInWithMetadataState(this, ticketPoller));
        } else {
            switchState(new FetchPreferencesState(this));
        }
    }

    public void requestMetadata() {
        switchState(new MetadataRequestState(this));
    }

    public void goToLoggedOutIdle() {
        switchState(new LoggedOutIdleState(this, lobbySelection, tableListener));
    }

    public void goToLoggedOutSelfLimitation() {
        switchState(new LoggedOutSelfLimitationState(this, lobbySelection, tableListener));
    }
    
    public void goToLoggedInWithMetadata() {
        switchState(new LoggedInWithMetadataState(this, ticketPoller));
    }

    public void reconnectIfNeeded() {
        // Does nothing in the two logged-out states; requires a current state.
        if(!state.getState().isLoggedOut()) {
            switchState(new ReconnectingState(this));
        }
    }

    public void switchState(AbstractLoginState newState) {
        // Checked only when assertions are enabled.
        assert newState != null : "newState can't be null";

        if(state != null) {
            // The same tag means no exit, no event and no onEnter, and the new object is
            // discarded. Example: calling goToLoggingIn twice fires one event.
            if(newState.getState() == state.getState()) {
                return;
            }

            // May throw IllegalStateException before onExit, leaving the current state in place.
            // On the first switch there is no old state, so validation, onExit and the log line
            // are all skipped.
            newState.validateTransition(state);
            state.onExit();
        }

        if(state != null) {
            Logger2.getInstance().debug(
                    this, "Switching from login state " + state.getState() + " to " + newState.getState());
        }

        state = newState;
        // Listeners hear of the new state before onEnter runs; because state is already assigned,
        // a switch made from onEnter is validated against this new state.
        fireStateEvent(state.getState());
        state.onEnter();
    }

    public void postMessage(BaseEvent event) {
        // Events posted before setEventBus are logged and lost, not queued.
        if(eventBus == null) {
            Logger2.getInstance().error("Trying to post downbound message when no queue has been set.");
        } else {
            eventBus.post(event);
        }
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void setTableListener(TableEventListener tableListener) {
        this.tableListener = tableListener;
    }

    /**
     * Builds a new AuthenticationInfo on every call, so each getter below triggers its own build.
     */
    public AuthenticationInfo getCredentials() {
        return authBuilder.build();
    }

    /**
     * Only stores the token on the builder; nothing is posted to the event bus here.
     */
    public void postLoginMessage(String token) {
        authBuilder.setToken(token);
    }

    private void fireStateEvent(LoginState newState) {
        if(listeners == null) {
            return;
        }

        LoginStateListener[] l = listeners.getListeners(LoginStateListener.class);

        for(LoginStateListener listener : l) {
            notifyListener(listener, newState);
        }
    }

    private void notifyListener(LoginStateListener listener, LoginState newState) {
        try {
            // Catching per listener keeps one failing listener from stopping the rest or the
            // onEnter call in switchState; Errors are not caught.
            listener.onLoginStateChanged(newState);
        } catch(Exception e) {
            // Listener failures are logged and reported, not propagated
            Logger2.getInstance().exception(e);
            crashReporter.reportException(
                    "LoginStateEvent listener exception", e, false);
        }
    }

    public LoginFailureReason getLastStatus() {
        return lastStatus;
    }

    /**
     * Each of these getters maps a null field to an empty string.
     */
    public String getToken() {
        String token = getCredentials().getToken();

        return token == null ? "" : token;
    }

    public String getUser() {
        String username = getCredentials().getUsername();

        return username == null ? "" : username;
    }

    public String getPassword() {
        SecureString password = getCredentials().getPassword();

        // Copies the secure characters into an ordinary String.
        return password == null ? "" : new String(password.getChars());
    }
}
