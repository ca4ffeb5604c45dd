/*
 * Holds a list of resource path strings; getSingle asserts there is exactly one, so it fails on
 * DEFAULT, which holds two. fromImageAttribute turns an image attribute into an asset path under
 * davinciconfig/assets.
 */
package app.graphics;

import common.Assert;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourcePath {

    public static final ResourcePath DEFAULT = new ResourcePath("davinciconfig/flattened-config.xml", "tabledefs");
    private ArrayList resources;

    public ResourcePath(String... path) {
        resources = new ArrayList(Arrays.asList(path));
    }

    public String getSingle() {
        Assert.requireTrue( resources.size() == 1, "Retrieving single resource from: " + resources.toString());
        return (String) resources.get(0);
    }

    @Override
    public String toString() {
        return super.toString() + " : " + resources.toString();
    }

    public static ResourcePath fromImageAttribute(String imageAttribute) {
        Assert.notNull(imageAttribute);
        // Finds the first capital-I "Images/" anywhere in the attribute and lower-cases only that
        // I: "x/Images/a.png" becomes "davinciconfig/assets/images/a.png", while a lower-case
        // "images/" fails the assertion.
        Pattern p = Pattern.compile("(I)(mages/.*)");
        Matcher m = p.matcher(imageAttribute);
        boolean found = m.find();
        Assert.requireTrue(found, "Imageattribute " + imageAttribute + " has wrong format.");

        String raw = "i" + m.group(2);
        String path = "davinciconfig/assets/" + raw;
        return new ResourcePath(path);
    }

    public static ResourcePath fromPath(String path) {
        return new ResourcePath(path);
    }
}
