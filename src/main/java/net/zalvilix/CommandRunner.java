/*
 * Runs an external command given as an argument array; it may throw IOException.
 */
package net.zalvilix;

import java.io.IOException;

public interface CommandRunner {
	boolean execute(String[] cmd) throws IOException;
}
