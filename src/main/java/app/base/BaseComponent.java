/*
 * Window model holding a modal flag, a layer, a MessageProvider for translate, an optional
 * Activatable and a WindowHandle that setWindow supplies later. show2, hide2 and setEnabled all
 * switch the visibility of that window's container, so setWindow must come first. WindowManager
 * reads isModal to choose the overlay or dialog path, getLayer when registering, and isStateActive
 * on every modal model when one of them is shown.
 */
package app.base;

import handlers.ChangeHandler;
import javax.swing.JLayeredPane;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class BaseComponent implements VisibilityListener, ViewHolder {

    /**
     * Stacking values handed on with the window at registration; LAYER_MODAL borrows
     * JLayeredPane's modal layer value.
     */
    public static final Integer LAYER_BASE = 1;
    public static final Integer LAYER_FLOAT = 3;
    public static final Integer LAYER_TOP = 7;
    public static final Integer LAYER_SPLIT = 4;
    public static final Integer LAYER_FRAME = 6;
    public static final Integer LAYER_DRAG = 5;
    public static final Integer LAYER_POPUP = 9;
    public static final Integer LAYER_TOOLTIP = 10;
    public static final Integer LAYER_CURSOR = 12;
    public static final Integer LAYER_NOTIFY = 15;
    public static final Integer LAYER_HIGH = 30;
    public static final Integer LAYER_MAX = 40;
    public static final Integer LAYER_MODAL = JLayeredPane.MODAL_LAYER;

    private Activatable stateProvider;
    private WindowHandle window;
    private boolean modal;
    private Integer layer;
    private MessageProvider delegate;


    /**
     * Non-modal, on LAYER_TOOLTIP.
     */
    public BaseComponent(final MessageProvider view) {
        this(false, LAYER_TOOLTIP, view);
    }

    public BaseComponent(boolean modal, Integer layer, final MessageProvider view) {
        this.modal = modal;
        this.layer = layer;
        this.delegate = view;
    }

    /**
     * BaseController.setActive3 reaches this through VisibilityListener, so when the listener is a
     * BaseComponent, activating the controller shows the window and deactivating hides it.
     */
    public void setEnabled(boolean enabled) {
        window.getContainer().setVisible(enabled);
    }

    public void onActivate() {
    }

    public void onHiddenChanged(boolean b) {
    }

    public void show2() {
        window.getContainer().setVisible(true);

    }

    public void hide2() {
        window.getContainer().setVisible(false);
    }

    /**
     * Runs the given handler at once on the calling thread.
     */
    public void onLoginStateChanged(ChangeHandler onLoginStateChange) {
        onLoginStateChange.handle();
    }


    public void setState(Activatable stateProvider) {
        this.stateProvider = stateProvider;
    }

    public Activatable getStateProvider() {
        return stateProvider;
    }

    public void setWindow(WindowHandle window) {
        this.window = window;
    }

    public WindowHandle getWindow() {
        return window;
    }

    /**
     * Unlike resetState there is no null check, so setState must have set a provider first.
     */
    public boolean isStateActive() {
        return stateProvider.isActive();
    }

    public boolean isModal() {
        return modal;
    }

    public Integer getLayer() {
        return layer;
    }

    /**
     * Does nothing until setState has supplied a provider.
     */
    public void resetState() {
        if (stateProvider != null)
            stateProvider.reset();
    }

    public void dispose() {
    }

    public Message translate(final TranslationKey key) {
        return delegate.get(key);
    }

    protected MessageProvider getDelegate() {
        return delegate;
    }
}
