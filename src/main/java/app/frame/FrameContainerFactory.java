/*
 * Builds frame containers, each around a fresh JFrame that is wrapped in a WindowController and
 * then in a DefaultFrameContainer. The second overload adds a WindowArranger and lets the caller
 * choose the final boolean, which the first overload fixes to true.
 */
package app.frame;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import app.settings2.ClientSettings;
import applet.config.LobbySettings;
import screenlayout.WindowArranger;

public class FrameContainerFactory {
    private ClientSettings settings;
    private LobbySettings resources;

    public FrameContainerFactory(ClientSettings settings, LobbySettings resources) {
        this.settings = settings;
        this.resources = resources;
    }

    private JFrame createFrame() {
        JFrame frame = new JFrame();
        // The close button does nothing on its own; DefaultFrameContainer receives windowClosing
        // and hands it to its features.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        return frame;
    }

    public FrameContainer createFrameContainer() {
        JFrame frame = createFrame();
        WindowController winController = new WindowController(frame, settings, resources, true);
        return new DefaultFrameContainer(winController);
    }

    public FrameContainer createFrameContainer(WindowArranger windowArranger,
                                               boolean intermediateResizes) {
        JFrame frame = createFrame();
        WindowController winController = new WindowController(frame, windowArranger,
                settings, resources, intermediateResizes);
        return new DefaultFrameContainer(winController);
    }
}
