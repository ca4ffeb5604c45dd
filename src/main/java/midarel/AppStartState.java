package midarel;

import app.log.Logger2;
import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;
import app.settings2.ClientSettings;

/**
 * Start state that picks the login flow from the client settings.
 */
public class AppStartState extends AbstractLoginState {

    private ClientSettings settings;

    public AppStartState(LoginController c, ClientSettings settings) {
        super(c);
        setAllowedStates(LoginState.APP_PRE_START);
        this.settings = settings;
    }

    /**
     * The certificate check comes first; while it fails, no login flow is started.
     */
    @Override
    public void onEnter() {
        Logger2.getInstance().debug(this, "Entering AppStartState...");
        if (!settings.isCertificateAccepted()) {
            controller.switchState(new CertificateFailedState(controller));
            return;
        }

        // upwd login flow is default
        Logger2.getInstance().debug(this, "Login mode: " + settings.getLoginMode());
        // Only the exact value "token" selects the token flow; any other value uses the password
        // flow. getLoginMode must not be null.
        if (!settings.getLoginMode().equals("token")) {
            controller.switchState(new UpwdCredentialsGatheringState(controller));
        } else {
            controller.switchState(new TokenCredentialsGatheringState(controller));
        }
    }

    @Override
    protected void initState() {
        state = LoginState.APP_START;
    }
}
