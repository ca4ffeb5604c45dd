/*
 * Starts the bundled native executable that matches the current operating system. It asks the
 * ParameterBuilder for that one file's stream and writes it to an executable SecureTempFile. It
 * then points the ProcessLauncher at that file, passes the three CipherConstants values as
 * arguments, and runs it through a ProcessCommand with the shared marker. The temporary file is
 * deleted whether the launch returns or throws.
 */
package launcher;

import app.log2.Log;
import app.platform.OperatingSystem;
import app.process.BundledFile;
import app.process.ErrorCode;
import app.process.ErrorCodeException;
import app.process.ExecutionResult;
import app.process.ParameterBuilder;
import crypto.CipherConstants;
import io.files.SecureTempFile;
import process.ProcessLauncher;
import process.runner.ProcessCommand;

import java.io.InputStream;
import java.util.Hashtable;

class DirectLauncher extends Launcher {

    DirectLauncher() {
    }

    public ExecutionResult launch(ParameterBuilder builder, int timeoutDuration, ProcessLauncher processLauncher)
            throws ErrorCodeException {
        InputStream stream = fetchStream(builder);

        SecureTempFile executable = new SecureTempFile(stream, "PokerLauncher");
        executable.setExecutable(true);
        try {
            Log.log(executable.getFile());

            processLauncher.setExecutablePath(executable.getFile());
            processLauncher.setParameters(collectSystemInfo());

            ProcessCommand command = new ProcessCommand(timeoutDuration, processLauncher, marker);
            return command.launch();
        } finally {
            executable.delete();
        }
    }

    private InputStream fetchStream(ParameterBuilder builder) throws ErrorCodeException {
        BundledFile wantedFile = chooseSource();

        Log.log(wantedFile);

        Hashtable streams;
        try {
            streams = builder.buildParameters(new BundledFile[] { wantedFile });
        } catch (Exception e) {
            throw new ErrorCodeException(ErrorCode.RBU, e);
        }
        // buildParameters may return a table without the requested file, so a missing entry is
        // reported as RBU instead of yielding a null stream.
        if (!streams.containsKey(wantedFile)) {
            throw new ErrorCodeException(ErrorCode.RBU, "BHDCK");
        }

        return (InputStream) streams.get(wantedFile);
    }

    private BundledFile chooseSource() throws ErrorCodeException {
        BundledFile wantedFile;
        // Both Windows variants use the same Windows executable, and any system other than
        // Windows, Mac or Linux fails with GA.
        if (OperatingSystem.isCurrent(OperatingSystem.WINDOWS)
                || OperatingSystem.isCurrent(OperatingSystem.WINDOWS_VISTA)) {
            wantedFile = BundledFile.WIN_NATIVE_EXE;
        } else {
            if (OperatingSystem.isCurrent(OperatingSystem.MAC)) {
                wantedFile = BundledFile.OSX_NATIVE_EXE;
            } else {
                if (OperatingSystem.isCurrent(OperatingSystem.LINUX)) {
                    wantedFile = BundledFile.LINUX_NATIVE_EXE;
                } else {
                    wantedFile = BundledFile.UNEXISTING;
                    throw new ErrorCodeException(ErrorCode.GA, "BERGSFCP");
                }
            }
        }
        return wantedFile;
    }

    /**
     * Static and package-private so that WindowsLauncher passes the same three values, in this
     * order, to its script.
     */
    static String[] collectSystemInfo() {
        return new String[] { String.valueOf(CipherConstants.keys[1]), String.valueOf(CipherConstants.keySeed()),
                String.valueOf(CipherConstants.keyModifier()) };
    }

}
