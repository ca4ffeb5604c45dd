/*
 * Stand-in for the browser Java plug-in's JavaScript bridge (netscape.javascript.JSObject from the
 * plug-in's plugin.jar; current JDKs no longer ship getWindow(Applet) and no registry serves it).
 * Only what focus.AppletFocusHelper calls. There is no browser page here, so getWindow returns no
 * window, which the caller logs.
 */
package netscape.javascript;

import java.applet.Applet;

public abstract class JSObject {

    protected JSObject() {
    }

    public abstract Object eval(String script) throws JSException;

    public static JSObject getWindow(Applet applet) throws JSException {
        return null;
    }
}
