/*
 * Registers non-modal windows by name and adds their containers to the host at the given layer;
 * flush refreshes the host, and nothing may be called after dispose.
 */
package app.base;

import app.frame.ComponentLayer;

import java.util.HashMap;
import java.util.Map;

public class DialogSink implements WindowRegistrar {

    ComponentLayer host;
    Map windows = new HashMap();

    public DialogSink(ComponentLayer host) {
        this.host = host;
    }

    public void register(String name, WindowHandle window, Integer layer) {
        windows.put(name, window);
        host.add(window.getContainer(), layer);
    }

    public void dispose() {
        windows = null;
        host.removeAll();
        host = null;
    }

    public void flush() {
        host.refresh();
    }
}
