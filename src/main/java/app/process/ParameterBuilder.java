/*
 * Builds the launch parameter table from the bundled files that are available.
 */
package app.process;

import java.util.Hashtable;

public interface ParameterBuilder {

    Hashtable buildParameters(final BundledFile[] availableFiles);
}
