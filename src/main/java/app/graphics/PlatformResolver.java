/*
 * Maps the running OS to a Platform value. Mac is checked first, and Platform.any covers anything
 * unrecognized.
 */
package app.graphics;

import app.tabs.keys.Platform;
import os.PlatformQuery;

public class PlatformResolver {
   public Platform platformOf(PlatformQuery checker) {
      if (checker.isMac()) return Platform.osx;
      if (checker.isWindows()) return Platform.win32;    
      if (checker.isLinux()) return Platform.linux;
      return Platform.any;
   }
}
