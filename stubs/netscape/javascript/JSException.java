/*
 * Stand-in for the browser Java plug-in's netscape.javascript.JSException (thrown when a
 * JavaScript call from an applet fails); see JSObject in this folder.
 */
package netscape.javascript;

public class JSException extends RuntimeException {

    public JSException() {
    }

    public JSException(String message) {
        super(message);
    }
}
