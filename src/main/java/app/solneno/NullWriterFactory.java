/*
 * Static source of NullWriter instances, used when the solneno file writer fails.
 */
package app.solneno;

import java.io.Writer;

class NullWriterFactory {

	private NullWriterFactory() {
		// prevent creating instances
	}

	public static Writer create() {
		return new NullWriter();
	}
}
