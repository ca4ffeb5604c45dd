/*
 * Coordinates window visibility for registered BaseComponents. Modal ones go to a WindowSink
 * overlay and get this manager as a ComponentListener, so their show and hide events decide when
 * the overlay opens, repaints or closes, and when a window must wait in a queue because another
 * modal model is active. Non-modal ones go to a DialogSink with a VisibilityHandler attached. The
 * first host seen for each kind is kept and cast to that type.
 */
package app.base;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class WindowManager implements ComponentListener {

    DialogSink dialogSink;
    private WindowSink windowSink;
    private Map windowsByModel = new HashMap();
    private HashMap containersByWindow = new HashMap();
    /**
     * Modal containers hidden in componentShown while another model was active, kept in arrival
     * order and each at most once.
     */
    LinkedList hiddenQueue = new LinkedList();
    /** The modal windows on the overlay: their show was heard and let through (or the queue showed them), their hide not yet heard. */
    private HashSet onOverlay = new HashSet();
    private VisibilityHandler visibilityListener;

    public void clear() {
        // Requires that a non-modal window was registered, since dialogSink is disposed without a
        // check; windowSink is kept and only its title emptied.
        dialogSink.dispose();
        dialogSink = null;
        if (windowSink != null) { // schutz vor null
            windowSink.setTitle("");
        }
        windowsByModel.clear();
        containersByWindow.clear();
        hiddenQueue.clear();
        onOverlay.clear();
    }

    public void register(BaseComponent model, WindowRegistrar host) {
        registerWindow(model, host, true);
    }

    public void registerWindow(BaseComponent model, WindowRegistrar host, boolean center) {
        // Every modal model needs a state provider before its window is shown while the overlay is
        // showing, because componentShown calls isStateActive on all of them.
        if (model.isModal()) {
            windowsByModel.put(model, host);
            if (windowSink == null)
                windowSink = (WindowSink) host;
            WindowHandle window = model.getWindow();
            window.getContainer().setVisible(false);
            host.register(model.toString(), window, model.getLayer());
            // The flag only decides whether this manager listens; windowSink is already set above,
            // which componentShown relies on.
            if (center)
                window.getContainer().addComponentListener(this);
            containersByWindow.put(window.getContainer(), model);
        } else {
            if (dialogSink == null)
                dialogSink = (DialogSink) host;
            WindowHandle window = model.getWindow();
            Container container = window.getContainer();
            container.setVisible(false);
            if (visibilityListener == null)
                visibilityListener = new VisibilityHandler(this);
            if (center)
                container.addComponentListener(visibilityListener);
            host.register(model.toString(), window, model.getLayer());
        }
    }

    public void componentResized(ComponentEvent componentEvent) {
    }

    public void componentMoved(ComponentEvent componentEvent) {
    }

    public void componentShown(ComponentEvent componentEvent) {
        Component component = componentEvent.getComponent();
        // With the overlay not yet showing, the window opens it; otherwise it may only join if no
        // other registered modal model is active.
        if (windowSink.isReady())
        {
            BaseComponent model = (BaseComponent) containersByWindow.get(component);
            boolean otherActive = false;
            for (Iterator iterator = containersByWindow.values().iterator(); iterator.hasNext(); ) {
                BaseComponent value = (BaseComponent) iterator.next();
                boolean isOther = value != model;
                if (value.isStateActive() && isOther) {
                    otherActive = true;
                    break;
                }
            }

            if (!otherActive) {
                onOverlay.add(component);
                windowSink.hide();
            } else {
                // another window is active: hide this one without notifying its first listener and queue it
                if (component.getComponentListeners() != null
                        && component.getComponentListeners().length > 0) {
                    ComponentListener listener = component.getComponentListeners()[0];
                    component.removeComponentListener(listener);
                    component.setVisible(false);
                    component.addComponentListener(listener);
                } else
                    component.setVisible(false);
                if (!hiddenQueue.contains(component)) {
                    hiddenQueue.add(component);
                }
            }
        } else {
            onOverlay.add(component);
            windowSink.show();
            windowSink.hide();
        }
    }

    public void componentHidden(ComponentEvent event) {
        // With nothing queued, the overlay closes, unless a window shown before this hide was heard
        // still sits on it (one whose show is not heard yet opens the overlay again then), and the
        // dialog layer is refreshed.
        onOverlay.remove(event.getComponent());
        // Example: A is shown with the overlay closed and opens it; while A's model is active, B
        // is shown, hidden and queued, and B's own hide returns early below; when A hides, B is
        // polled, put on the overlay and shown.
        if (hiddenQueue.isEmpty()) {
            boolean shown = false;
            for (Iterator iterator = onOverlay.iterator(); iterator.hasNext(); )
                shown |= ((Component) iterator.next()).isVisible();
            if (!shown)
                windowSink.close();
            if (dialogSink != null)
                dialogSink.flush();
        } else {
            // This is the hide that componentShown itself caused when queueing, so nothing is
            // dequeued for it.
            if (hiddenQueue.contains(event.getComponent())) {
                return;
            }
            // show the next queued window without notifying its first listener
            Component poll = (Component) hiddenQueue.poll();
            onOverlay.add(poll);
            if (poll.getComponentListeners() != null
                    && poll.getComponentListeners().length > 0) {
                ComponentListener listener = poll.getComponentListeners()[0];
                poll.removeComponentListener(listener);
                poll.setVisible(true);
                poll.addComponentListener(listener);
            } else
                poll.setVisible(true);
            windowSink.hide();
        }

    }

}
