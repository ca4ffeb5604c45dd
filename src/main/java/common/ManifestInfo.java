/*
 * Reads the jar manifest of the archive that holds a given class and exposes its implementation
 * version and its Date attribute. Both getters return "Unknown" when the manifest could not be
 * loaded.
 */
package common;

import app.log.Logger2;
import java.io.InputStream;
import java.net.URL;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public class ManifestInfo {
    private Manifest manifest;


    public ManifestInfo(Class cls) {
        Assert.notNull(cls);
        loadManifest(cls);
    }

    private void loadManifest(Class cls) {
        try {
            // Any failure here, such as a null code source or a URL that cannot be opened, is
            // caught below, logged at verbose level and leaves manifest null.
            String codeSource = cls.getProtectionDomain().getCodeSource().getLocation().toString();
            URL manifestUrl = new URL("jar:" + codeSource + "!/META-INF/MANIFEST.MF");
            try (InputStream in = manifestUrl.openStream()) {
                manifest = new Manifest(in);
            }
        } catch (Exception e) {
            Logger2.getInstance().verbose(this, "Cannot find manifest file: " + e.getMessage());
        }
    }

    public String getVersion() {
        if (manifest == null) {
            return "Unknown";
        }
        // A manifest that loaded but lacks this attribute yields null, not "Unknown".
        return manifest.getMainAttributes().getValue(Attributes.Name.IMPLEMENTATION_VERSION);
    }

    public String getDate() {
        if (manifest == null) {
            return "Unknown";
        }
        return manifest.getMainAttributes().getValue("Date");
    }
}
