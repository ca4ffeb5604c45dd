/*
 * Supplies the standalone client environment. Resources come from a default ResourceLoader,
 * storage is an ExternalCommandAction built from the given name, and the locale accessor is the
 * default one. The FrameContainerFactory is built once from the frame and lobby settings and then
 * reused for every getSession call.
 */
package browserlaunch;

import app.action3.ExternalCommandAction;
import app.frame.FrameContainer;
import app.frame.FrameContainerFactory;
import app.sessions.Refreshable;
import app.settings2.ClientSettings;
import applet.config.LobbySettings;
import lingo.DefaultLocaleAccessor;
import lingo.LocaleAccessor;
import resource.ResourceLoader;

public class StandaloneClientEnvironment implements ClientEnvironment {

    private final String name;
    private final FrameContainerFactory session;

    public StandaloneClientEnvironment(String name, ClientSettings frameSettings,
                                       LobbySettings lobbySettings) {
        this.name = name;
        // The settings are consumed here only, so later changes to which settings objects are
        // passed have no effect on an existing instance.
        session = new FrameContainerFactory(frameSettings, lobbySettings);
    }

    public ResourceLoader getPlatform() {
        return ResourceLoader.create();
    }

    public Refreshable getStorage() {
        // A new action is created on every call, each one using the name given at construction.
        return new ExternalCommandAction(name);
    }

    public LocaleAccessor getLauncher() {
        return new DefaultLocaleAccessor();
    }

    public FrameContainer getSession() {
        return session.createFrameContainer();
    }

}
