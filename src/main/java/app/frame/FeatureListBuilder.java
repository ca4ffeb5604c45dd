/*
 * Assembles a fresh feature list on each call. The list always holds a window initializer, a title
 * message handler, a trigger that runs an application-exit action, and an action delegate around
 * an ActionSelector. An icon feature is added unless the platform is Mac, and a width-padding
 * feature is added when AccessGuard allows it.
 */
package app.frame;

import java.util.ArrayList;
import java.util.List;

import app.client.GameClient;
import app.lobby.LobbyController;
import app.settings2.ClientSettings;
import applet.config.AccessGuard;
import applet.config.LobbySettings;
import os.PlatformChecker;

public class FeatureListBuilder implements HandlerProvider {
    private final String title;
    private final FrameContainer frameContainer;
    private final GameClient context;
    private final ClientSettings settings;
    private final LobbyController frameHandler;
    private final LobbySettings resources;

    public FeatureListBuilder(String title,
                              FrameContainer frameContainer,
                              GameClient context,
                              ClientSettings settings,
                              LobbyController frameHandler,
                              LobbySettings resources) {
        this.title = title;
        this.frameContainer = frameContainer;
        this.context = context;
        this.settings = settings;
        this.frameHandler = frameHandler;
        this.resources = resources;
    }

    public List getHandlers() {
        List features = new ArrayList();

        features.add(new WindowInitializer());

        features.add(new TextMessageHandler(title));

        ApplicationExit exitAction = new ApplicationExit(context);
        // TriggerFeature runs its handler from onStop, so the exit action fires when the container
        // stops its features.
        features.add(new TriggerFeature(exitAction));

        // The selector shows the lobby popup for this container while any table is open, and
        // otherwise calls the container's start().
        ActionSelector selector =
            new ActionSelector(context.getTableActions(), frameContainer, frameHandler);
        features.add(new ActionDelegate(selector));

        // Set the frame icon unless running on Mac.
        if (! new PlatformChecker().isMac()) {
            features.add(new IconFeature(settings.getIconFile()));
        }

        if (new AccessGuard(settings, resources).isAccessible()) {
            // The game logic serves as the login session whose LOGGED_IN state triggers the
            // padding, and the divider position is the number of pixels added to the width.
            features.add(new WidthPaddingFeature(context.getContext().getGameLogic(),
                    resources.getDividerPosition()));
        }
        return features;
    }
}
