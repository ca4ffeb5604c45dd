/*
 * Owns one AppFrame and the LifecycleComponent features attached to it, acting as the frame's
 * WindowListener and installing a GlassPane on its root pane at construction. Each lifecycle call
 * fans out over the feature list in insertion order: open() calls every feature's start(), start()
 * calls every feature's stop(), a window-closing event calls handleFocus(this), and
 * broadcastMessage calls sendMessage. State moves from CREATED to OPEN on open() and to DISPOSED
 * on dispose() or windowClosed, while activation events go to a replaceable FocusEventHandler.
 */
package app.frame;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JRootPane;

import app.log.Logger2;
import focus.FocusEventHandler;
import focus.NoOpFocusEventHandler;

public class DefaultFrameContainer implements FrameContainer,
        WindowListener {
    private AppFrame frame;

    private JRootPane rootPane;
    private FrameState state;
    private List features;
    /**
     * Starts as a no-op handler so the window callbacks can call it without a null check;
     * setWindowListener keeps that rule by replacing null with a new no-op.
     */
    private FocusEventHandler windowListener = new NoOpFocusEventHandler();

    public DefaultFrameContainer(AppFrame frame) {
        state = FrameState.CREATED;
        features = new ArrayList();
        initFrame(frame);
    }

    public void broadcastMessage(String message) {
        dispatchMessage(message);
    }

    /**
     * Matching is by exact runtime class, so a subclass of a listed type is kept. Matches are
     * collected first and removed afterwards, so the list is not modified while it is being
     * iterated. Removed features get no stop or detach call here.
     */
    public void removeFeatures(Class... types) {
        List toRemove = new ArrayList();

        List classes = Arrays.asList(types);
        for (Object o : features) {
            LifecycleComponent f = (LifecycleComponent) o;
            if (classes.contains(f.getClass())) {
                toRemove.add(f);
            }
        }
        features.removeAll(toRemove);
    }

    public AppFrame getFrame() {
        return frame;
    }

    public void addFeature(LifecycleComponent feature) {
        feature.attach(frame);
        feature.attachRootPane(rootPane);
        features.add(feature);
    }

    public void open() {
        if (isOpen()) {
            return;
        }
        preOpenFeatures();
        setState(FrameState.OPEN);
    }

    /**
     * Proceeds only from CREATED or OPEN, so a disposed container ignores start(). This path calls
     * stop() on the features.
     */
    public void start() {
        if (state != FrameState.CREATED
                && state != FrameState.OPEN) {
            return;
        }
        startFeatures();
    }

    public void hide() {
        if (!isOpen()) {
            return;
        }
        frame.hide();
    }

    /**
     * Unregisters itself before disposing, then nulls the frame so a second dispose() skips the
     * frame calls.
     */
    public void dispose() {
        if (frame != null) {
            frame.removeWindowListener(this);
            frame.dispose();
        }
        frame = null;
        setState(FrameState.DISPOSED);
    }

    public boolean isOpen() {
        return state == FrameState.OPEN;
    }

    public void setWindowListener(FocusEventHandler newListener) {
        if (newListener == null) {
            newListener = new NoOpFocusEventHandler();
        }
        windowListener = newListener;
    }

    //
    // Window event handlers
    //

    public void windowOpened(WindowEvent e) {
    }

    /**
     * FrameContainerFactory creates frames with DO_NOTHING_ON_CLOSE, so a close request does
     * nothing by itself; the features decide the outcome through handleFocus.
     */
    public void windowClosing(WindowEvent e) {
        notifyClosing();
    }

    public void windowClosed(WindowEvent e) {
        setState(FrameState.DISPOSED);
        windowListener.removeInterest();
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
        Logger2.getInstance().debug(this, "FrameContainer activated: " + frame);
        windowListener.gainedFocus();
    }

    public void windowDeactivated(WindowEvent e) {
        windowListener.lostFocus();
    }

    private void notifyClosing() {
        for (Object feature1 : features) {
            LifecycleComponent feature = (LifecycleComponent) feature1;
            feature.handleFocus(this);
        }
    }

    private void preOpenFeatures() {
        for (Object feature1 : features) {
            LifecycleComponent feature = (LifecycleComponent) feature1;
            feature.start();
        }
    }

    private void startFeatures() {
        for (Object feature1 : features) {
            LifecycleComponent feature = (LifecycleComponent) feature1;
            feature.stop();
        }
    }

    private void dispatchMessage(String message) {
        for (Object feature1 : features) {
            LifecycleComponent feature = (LifecycleComponent) feature1;
            feature.sendMessage(message);
        }
    }

    private void setState(FrameState state) {
        this.state = state;
    }

    private void initFrame(AppFrame appFrame) {
        this.frame = appFrame;

        appFrame.addWindowListener(this);

        GlassPane glassPane = new GlassPane();

        rootPane = appFrame.getRootPane();
        rootPane.setGlassPane(glassPane);
    }
}
