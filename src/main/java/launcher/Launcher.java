/*
 * Picks a launch strategy from the system properties. Windows Vista running a Java older than 1,
 * 6, 0, 10 (as judged by VersionCheck) goes through the script-based WindowsLauncher; every other
 * case runs the executable directly.
 */
package launcher;

import app.platform.OperatingSystem;
import app.platform.SystemProperties;
import app.platform.VersionCheck;
import app.process.ErrorCodeException;
import app.process.ExecutionResult;
import app.process.ParameterBuilder;
import process.ProcessLauncher;

public abstract class Launcher
{
   /**
    * Public mutable value that DirectLauncher hands to its ProcessCommand.
    */
   public static String marker = "-!%*&*%!-";

   Launcher()
   {
   }

   public static Launcher create(SystemProperties properties)
   {
      if (needsScriptLauncher(properties)) {
         return new WindowsLauncher();
      }
      return new DirectLauncher();
   }

   static boolean needsScriptLauncher(SystemProperties properties)
   {
      VersionCheck versionCheck = new VersionCheck(properties);
      return OperatingSystem.isCurrent(OperatingSystem.WINDOWS_VISTA) &&
            !versionCheck.isJavaAtLeast(1, 6, 0, 10);
   }

   public abstract ExecutionResult launch(ParameterBuilder builder, int timeoutDuration, ProcessLauncher processLauncher)
         throws ErrorCodeException;

}
