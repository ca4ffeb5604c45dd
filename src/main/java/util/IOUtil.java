package util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams in finally blocks: a null stream is skipped and a failing close is ignored, so
 * it never hides the exception that is already on its way out.
 */
public final class IOUtil {
	private IOUtil() {
	}

	public static void closeQuietly(Closeable stream) {
		if (stream == null) {
			return;
		}
		try {
			stream.close();
		} catch (IOException e) {
			// nothing to do: the stream is being given up anyway
		}
	}
}
