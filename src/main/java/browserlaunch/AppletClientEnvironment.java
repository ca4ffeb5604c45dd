/*
 * Supplies the applet-hosted client environment. Resources are loaded relative to the applet's
 * code base, storage is a ShowDocumentAction on the applet, and locale and frame services come
 * from the Swing applet. Each getter creates a new object on every call.
 */
package browserlaunch;

import app.action3.ShowDocumentAction;
import app.frame.AppletWindow;
import app.frame.DefaultFrameContainer;
import app.frame.FrameContainer;
import app.sessions.Refreshable;
import lingo.AppletLocaleAccessor;
import lingo.LocaleAccessor;
import resource.ResourceLoader;

import java.applet.Applet;

import javax.swing.JApplet;

public class AppletClientEnvironment implements ClientEnvironment {

    private final Applet applet;
    private final JApplet swingApplet;

    public AppletClientEnvironment(Applet applet, JApplet swingApplet) {
        this.applet = applet;
        this.swingApplet = swingApplet;
    }

    public ResourceLoader getPlatform() {
        // The loader is rooted at the code base URL, so the applet must already have one when this
        // is called.
        return ResourceLoader.create(applet.getCodeBase().toString());
    }

    public Refreshable getStorage() {
        return new ShowDocumentAction(applet);
    }

    public LocaleAccessor getLauncher() {
        return new AppletLocaleAccessor(swingApplet);
    }

    public FrameContainer getSession() {
        // A new AppletWindow and container are built per call, both wrapping the same two applet
        // references.
        AppletWindow window = new AppletWindow(applet, swingApplet);
        return new DefaultFrameContainer(window);
    }

}
