/*
 * Runs an external launch through Launcher after a Java version check and turns the outcome into a
 * PropsSource tagged with a label ("na" unless given). Failures never escape execute.
 * ErrorCodeExceptions are recorded in the ErrorTracker and converted, other throwables are wrapped
 * as REGT, and anything thrown past that becomes a props source built from the error.
 */
package app.process;

import app.log2.Log;
import app.platform.JavaVersionValidator;
import app.platform.SystemProperties;
import app.sysinfo.ClientPropsFactory;
import app.sysinfo.PropsSource;
import errorhandling.ErrorResultProvider;
import errorhandling.ErrorTracker;
import launcher.Launcher;
import process.ProcessLauncher;
import process.ResourceProcessBuilder;

public class ProcessRunner {

    private Launcher executor;
    /**
     * Public, static and mutable, so a change affects every runner. It is passed to the launch as
     * its timeout: 60000 ms, one minute.
     */
    public static int TIMEOUT_MILLIS = 60000;

    private ProcessLauncher processFactory = new ResourceProcessBuilder();
    private ErrorTracker errorLog = new ErrorTracker();
    private String label = "na";

    public ProcessRunner() {

        executor =
                Launcher.create(new SystemProperties());
    }

    public ProcessRunner(String label) {

        this();
        this.label = label;
    }

    /**
     * The outer catch also covers failures inside ClientPropsFactory.create, falling back to
     * fromError.
     */
    public PropsSource execute(final ParameterBuilder builder) {

        Log.logBlank();
        try {

            return runCommand(builder);
        } catch (final Throwable t) {

            return ClientPropsFactory.fromError(t);
        }
    }

    public ErrorResultProvider getErrorLog() {

        return errorLog;
    }

    private PropsSource runCommand(final ParameterBuilder builder) {

        ExecutionResult result;

        try {

            // The version check runs first, so nothing is launched unless it returns normally.
            new JavaVersionValidator(new SystemProperties()).
                    requireJavaVersion();
            result =
                    executor.launch(builder, TIMEOUT_MILLIS, processFactory);
        } catch (final ErrorCodeException ex) {

            // Only ErrorCodeExceptions are recorded in errorLog; failures wrapped as REGT below
            // are not.
            errorLog.handle(ex);
            return ClientPropsFactory.
                    create(label, ex);
        } catch (final Throwable t) {

            return ClientPropsFactory.
                    create(label, new ErrorCodeException(ErrorCode.REGT, t));
        }
        return ClientPropsFactory.
                create(label, result);
    }
}
