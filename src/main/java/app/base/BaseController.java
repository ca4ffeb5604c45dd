/*
 * Keeps an active flag for a controller and forwards activation, enablement and display changes to
 * a single VisibilityListener such as a BaseComponent, skipping each call while none is set. Text
 * lookups go to the MessageProvider: translate reads a key directly, and getMessage resolves a
 * client property against a PropertyMap through TextKeyResolver.
 */
package app.base;

import app.client2.EdtGuard;
import definitions.ClientProperty;
import app.tabs.keys.PropertyMap;
import lingo.EmptyMessageProvider;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import util.text.TextKeyResolver;

public class BaseController implements Activatable {

    private VisibilityListener listener;
    private boolean active;
    private MessageProvider view;

    /**
     * Uses an EmptyMessageProvider, so translate and getMessage have a provider to call even when none
     * is passed.
     */
    public BaseController() {
        this.view = new EmptyMessageProvider();
    }

    public BaseController(MessageProvider view) {
        this.view = view;
    }

    public BaseController(VisibilityListener listener) {
        this();
        this.listener = listener;
    }

    public BaseController(VisibilityListener listener, MessageProvider view) {
        this(view);
        this.listener = listener;
    }

    public void addListener(VisibilityListener listener) {
        // Only enforced with assertions enabled; otherwise a second call silently replaces the
        // earlier listener.
        assert this.listener == null : "You are not allowed to override an existing listener.";
        this.listener = listener;
    }

    public void onActivate() {
        EdtGuard.checkEdt();
        if (listener != null)
            listener.onActivate();
    }

    public void setActive3(boolean active) {
        // The flag is kept even with no listener, so isActive still reports it.
        this.active = active;
        if (listener != null)
            listener.setEnabled(active);
    }

    public boolean isActive() {
        return active;
    }

    public void reset() {
    }

    public void setDisplayed(boolean isDisplayed) {
        if (listener != null)
            listener.onHiddenChanged(isDisplayed);
    }

    protected VisibilityListener getListener() {
        return listener;
    }

    public Message translate(final TranslationKey key) {
        return view.get(key);
    }

    protected Message getMessage(ClientProperty property, PropertyMap properties) {
        // A new resolver is built per call around the current provider.
        return new TextKeyResolver(view).resolveText(property, properties);
    }

    protected MessageProvider getLayoutDelegate() {
        return view;
    }
}
