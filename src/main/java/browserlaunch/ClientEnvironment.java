/*
 * Platform services that each client mode provides: resource loader, storage action, locale
 * accessor and frame container.
 */
package browserlaunch;

import app.frame.FrameContainer;
import app.sessions.Refreshable;
import lingo.LocaleAccessor;
import resource.ResourceLoader;

public interface ClientEnvironment {

    ResourceLoader getPlatform();

    Refreshable getStorage();

    LocaleAccessor getLauncher();

    FrameContainer getSession();

}
