package focus;

import os.OsInfo;
import os.PlatformChecker;
import os.PlatformQuery;

/**
 * Factory for creating focus strategies that are platform specific.
 * 
 */
public class FocusStrategyFactory
{

    /**
     * Create a frame focus strategy for the given platform.
     * 
     * @param platform the platform of the host
     * @return a focus strategy for the platform
     */
    public static FrameFocusStrategy createFrameStrategy(OsInfo platform)
    {
        PlatformQuery o = new PlatformChecker(platform);

        // Linux frames are deiconified before being raised; Windows, Mac and any unrecognised
        // platform all get the default strategy.
        if (o.isWindows() || o.isMac())
            return new DefaultFrameFocus();
        else if (o.isLinux())
            return new DeiconifyingFrameFocus();
        else
            return new DefaultFrameFocus();
    }

    /**
     * Returns a new helper on every call; the helper keeps no state.
     */
    public static AppletFocusHelper createAppletHelper()
    {
        return new AppletFocusHelper();
    }
}
