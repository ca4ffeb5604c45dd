/*
 * Starts the command as a child process that shares this process's output and error streams; it
 * returns true once the process starts, without waiting for it to finish.
 */
package net.zalvilix;

import java.io.IOException;

public class ProcessCommandRunner implements CommandRunner {

	public boolean execute(String[] cmd) throws IOException {
		new ProcessBuilder(cmd).redirectOutput(ProcessBuilder.Redirect.INHERIT)
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		return true;
	}
}
