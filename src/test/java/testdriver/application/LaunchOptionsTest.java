/*
 * Checks that LaunchOptions reads the config path, brand and directory from the argument map, and
 * falls back to client.properties when the map is empty.
 */
package testdriver.application;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class LaunchOptionsTest {

    @Test
    public void argumentsComeBeforeTheDefaults() {
        Map args = new HashMap();
        args.put("-config", "local.properties");
        args.put("-brand", "JPC5");
        args.put("-dir", "/tmp/poker");
        assertEquals("local.properties", LaunchOptions.getConfigPath(args));
        assertEquals("JPC5", LaunchOptions.getBrand(args));
        assertEquals("/tmp/poker", LaunchOptions.getDirectory(args));
        // The fallback is checked only when the P5_CONFIG environment variable is unset.
        if (System.getenv("P5_CONFIG") == null) {
            assertEquals("client.properties", LaunchOptions.getConfigPath(new HashMap()));
        }
    }
}
