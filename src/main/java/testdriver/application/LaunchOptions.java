/*
 * Resolves launch settings from the parsed argument map first and from environment variables
 * second.
 */
package testdriver.application;

import java.util.Map;

/**
 * Encapsulates the various options of the client
 */
public class LaunchOptions {

    /**
     * Falls back to client.properties when neither -config nor P5_CONFIG is set.
     */
    public static String getConfigPath(final Map args) {
        final String configInArgs = (String) args.get("-config");
        if (configInArgs != null) {
            return configInArgs;
        }
        final String configInEnvironment = System.getenv("P5_CONFIG");
        if (configInEnvironment != null) {
            return configInEnvironment;
        } else {
            return "client.properties";
        }
    }

    public static String getBrand(final Map args) {
        final String brandInArgs = (String) args.get("-brand");
        if (brandInArgs != null) {
            return brandInArgs;
        }

        // Unlike the config path this has no final default, so null is possible; getDirectory
        // behaves the same way.
        return System.getenv("P5_BRAND");
    }

    public static String getDirectory(final Map args) {
        final String dirInArgs = (String) args.get("-dir");
        if (dirInArgs != null) {
            return dirInArgs;
        }
        return System.getenv("P5_DIR");
    }
}
