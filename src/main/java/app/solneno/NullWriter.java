/*
 * Writer that discards all text; flush and close do nothing.
 */
package app.solneno;

import java.io.Writer;

final class NullWriter extends Writer {

	public void write(char[] cbuf, int off, int len) { }

	public void flush() { }

	public void close() { }
}
