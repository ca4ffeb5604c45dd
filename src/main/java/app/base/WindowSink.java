/*
 * Wraps an OverlayController as the registrar for modal windows: register adds the container, show
 * opens the overlay, hide only repaints it, close hides it, and isReady reports whether it is
 * showing.
 */
package app.base;

import app.frame.OverlayController;

public class WindowSink implements WindowRegistrar {

    private OverlayController sink;
    private String title = "";

    public WindowSink(OverlayController sink) {
        this.sink = sink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void register(String name, WindowHandle window, Integer layer) {
        sink.addComponent(window.getContainer());
    }

    void show() {
        sink.show();
    }

    void hide() {
        sink.repaintPanel();

    }

    public void close() {
        sink.hide();
    }

    public boolean isReady() {
        return sink.isShowing();
    }
}
