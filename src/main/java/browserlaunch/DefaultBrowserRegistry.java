/*
 * Builds the request handler chain for the standalone client according to the operating system. On
 * Windows each target key gets a WindowsStartHandler, on Mac an OpenCommandHandler with a URL
 * mapper chosen by OS version, and on any other system a single XdgBrowserHandler. All handlers
 * share one ProcessCommandRunner, and createChain appends the caller's extra handlers after the
 * built-in ones.
 */
package browserlaunch;

import app.browser2.IdentityCopyUrlMapper;
import app.browser2.IdentityUrlMapper;
import app.browser2.OpenCommandHandler;
import app.browser2.PrefixUrlMapper;
import app.browser2.UrlMapper;
import app.browser2.WindowsStartHandler;
import app.browser2.XdgBrowserHandler;
import net.zalvilix.CommandRunner;
import net.zalvilix.HandlerChain;
import net.zalvilix.ProcessCommandRunner;
import net.zalvilix.RequestHandler;
import os.PlatformChecker;
import os.PlatformQuery;
import os.SystemOsInfo;

public class DefaultBrowserRegistry implements BrowserRegistry {

    public RequestHandler createChain(RequestHandler... extra) {
        // The runner and the platform check are created anew on each call and passed in, so
        // buildHandlers itself never touches the live system directly.
        HandlerChain result = buildHandlers(new ProcessCommandRunner(),
                new PlatformChecker(new SystemOsInfo()));
        for (RequestHandler requestHandler : extra) {
            result.addHandler(requestHandler);
        }
        return result;
    }
    
    private HandlerChain buildHandlers(CommandRunner runner, PlatformQuery platform) {
        HandlerChain chain = new HandlerChain();
        IdentityCopyUrlMapper htmlMapper = new IdentityCopyUrlMapper();
        // Windows order matters only through isWindows being tested first. Mini, embedded and
        // internal targets launch minibrowser.exe, while browser:external, urlexternal and url
        // pass an empty program string.
        if (platform.isWindows()) {
            chain.addHandler(new WindowsStartHandler("browser:mini", "minibrowser.exe",
                    runner));
            chain.addHandler(new WindowsStartHandler("browser:external", "", runner));
            chain.addHandler(new WindowsStartHandler("browser:embedded",
                    "minibrowser.exe", runner));
            chain.addHandler(new WindowsStartHandler("urlmini", "minibrowser.exe", runner));
            chain.addHandler(new WindowsStartHandler("urlinternal", "minibrowser.exe", runner));
            chain.addHandler(new WindowsStartHandler("urlembedded", "minibrowser.exe", runner));
            chain.addHandler(new WindowsStartHandler("urlexternal", "", runner));
            chain.addHandler(new WindowsStartHandler("url", "", runner));
        } else if (platform.isMac()) {
        	IdentityUrlMapper identity = new IdentityUrlMapper();        	
    		PrefixUrlMapper prefix = new PrefixUrlMapper("browser:mini");
    		// tigerOrLater is true whenever isMacTiger() is false. In that case browser:mini uses
    		// IdentityUrlMapper and the embedded, mini and internal url targets use a
    		// PrefixUrlMapper built with "browser:mini". On Tiger every target uses htmlMapper.
    		boolean tigerOrLater = !platform.isMacTiger();
    		UrlMapper miniBrowserMapper = tigerOrLater ? identity : htmlMapper;
    		UrlMapper internalOrEmbeddedMapper = tigerOrLater ? prefix : htmlMapper;
			chain.addHandler(new OpenCommandHandler("browser:mini",
					miniBrowserMapper, runner));
			// The external targets and the plain url target always use htmlMapper on Mac, whatever
			// the OS version.
			chain.addHandler(new OpenCommandHandler("browser:external",
					htmlMapper, runner));
			chain.addHandler(new OpenCommandHandler("browser:embedded",
					internalOrEmbeddedMapper, runner));
			chain.addHandler(new OpenCommandHandler("urlmini",
					internalOrEmbeddedMapper, runner));
			chain.addHandler(new OpenCommandHandler("urlinternal",
					internalOrEmbeddedMapper, runner));
			chain.addHandler(new OpenCommandHandler("urlembedded",
					internalOrEmbeddedMapper, runner));
			chain.addHandler(new OpenCommandHandler("urlexternal",
					htmlMapper, runner));
			chain.addHandler(new OpenCommandHandler("url",
					htmlMapper, runner));
        } else {
            // Systems that are neither Windows nor Mac get one handler with no per-target key,
            // built only from the runner.
            chain.addHandler(new XdgBrowserHandler(runner));
        }
        return chain;
    }

}
