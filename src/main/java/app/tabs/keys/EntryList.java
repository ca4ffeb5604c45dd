/*
 * Builds a list of ImportEntry objects, one for each element child of the given element.
 */
package app.tabs.keys;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EntryList {
    public List entries;

    public void load(AttributeParser parser, Element element) {
        // Each load replaces the list instead of appending to it.
        entries = new ArrayList();

        for (int i = 0; i < element.getChildNodes().getLength(); i++) {
            ImportEntry importEntry = new ImportEntry();
            Node node = element.getChildNodes().item(i);
            // Only element children become entries; whitespace text and comments between them are
            // skipped.
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                importEntry.readAttributes(parser, (Element) node);
                entries.add(importEntry);
            }
        }
    }
}
