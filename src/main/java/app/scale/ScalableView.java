package app.scale;

import app.settings2.ClientSettings;
import applet.config.LobbySettings;

import java.awt.Dimension;

// Forwards scale changes to the client settings and size changes to the lobby settings.
public class ScalableView implements Scalable {
    private ClientSettings settings;
    private LobbySettings panel;

    public ScalableView(ClientSettings settings, LobbySettings panel) {
        this.settings = settings;
        this.panel = panel;
    }

    /**
     * Scale only updates the zoom factor; size goes only to the lobby settings.
     */
    public void setScale(double f) {
        settings.setZoomFactor(f);
    }

    public void setSize(Dimension dimension) {
        panel.setSize(dimension);
    }
}
