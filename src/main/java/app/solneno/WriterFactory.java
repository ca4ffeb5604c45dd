/*
 * Opens the Writer used for hand text; WriteSolneNoTask falls back to a NullWriter when this
 * throws.
 */
package app.solneno;

import java.io.IOException;
import java.io.Writer;

public interface WriterFactory {
	Writer open() throws IOException;
}
