/*
 * Holds the fixed attribute names that SettingsNode copies from an XML element; it ignores any
 * other attribute.
 */
package app.config.xml;

public class AttributeNames {
   public static final String[] attributeNames = new String[]{"node-id", "ref", "name", "file", "font", "fontsize", "fontstyle", "fillcolor",
         "strokecolor", "x", "y", "width", "height", "rows", "columns", "column", "key", "value", "align"};
}
