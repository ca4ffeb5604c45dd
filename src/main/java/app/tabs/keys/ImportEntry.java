/*
 * Copies the name, code and file attributes as they stand, without using the parser; an absent
 * attribute becomes an empty string.
 */
package app.tabs.keys;

import org.w3c.dom.Element;

public class ImportEntry {
    public String name;
    public String code;
    public String file;

    public void readAttributes(AttributeParser parser, Element e) {
        this.name = e.getAttribute("name");
        this.code = e.getAttribute("code");
        this.file = e.getAttribute("file");
    }
}
