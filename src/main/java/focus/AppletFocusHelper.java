package focus;

import java.applet.Applet;

import javax.swing.JApplet;

import app.log.Logger2;
import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/**
 * Encapsulates some JavaScript tricks to get the browser to focus on the
 * client.
 *
 ************************************************************************/

public class AppletFocusHelper
{

    /**
     * Focus the given component on the host frame.
     * 
     * @param field the applet to request focus for
     * @param frame the applet whose browser window is refocused
     */
    public void focusApplet(final JApplet field, final Applet frame)
    {
        // The applet asks for focus first, then the browser's top window is blurred and focused
        // again.
        field.requestFocus();
        refocusTopWindow(frame);
    }

    /**
     * Grab focus for the top window in the browser.
     * 
     * @param applet the applet hosted in the browser window
     */
    public void refocusTopWindow(Applet applet)
    {
        try
        {
            // A JSException or a null window is only logged, so the caller is never told that the
            // JavaScript call failed.
            JSObject win = JSObject.getWindow(applet);
            if (win != null)
                win.eval("self.top.blur(); self.top.focus();");
            else
                Logger2.getInstance().error(this,
                        "JavaScript call failed. JSObject is null.");
        }
        catch (JSException ex)
        {
            Logger2.getInstance().exception(ex);
        }
    }
}
