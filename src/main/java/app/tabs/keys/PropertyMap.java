/*
 * Reads string settings keyed by ClientProperty from the child elements of one element, and
 * returns them by key. Each child gives a name that must match a ClientProperty constant, and a
 * value taken from its value attribute or, when that is empty, from the text of a nested element.
 */
package app.tabs.keys;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import definitions.ClientProperty;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PropertyMap {
    private Map values = new HashMap<>();

    public void load(AttributeParser parser, Element element) {
        NodeList nl = element.getChildNodes();

        for (int i = 0; i < nl.getLength(); i++) {
            Node n = nl.item(i);

            if (n.getNodeType() == Node.ELEMENT_NODE) {
                Element e = (Element) n;
                // ClientProperty.valueOf throws for a name that is not a constant, which ends the
                // whole load.
                ClientProperty key = ClientProperty.valueOf(e.getAttribute("name"));
                String value = e.getAttribute("value");

                if (value == null || value.equals("")) {
                    // With several nested elements the last one wins, and each must have a child
                    // node; <p name=...><v>text</v></p> stores "text".
                    for (int j = 0; j < e.getChildNodes().getLength(); j++) {
                        Node n2 = e.getChildNodes().item(j);
                        if (n2.getNodeType() == Node.ELEMENT_NODE) {
                            value = n2.getFirstChild().getNodeValue();
                        }
                    }
                }

                // A repeated name keeps the last value.
                values.put(key, value);
            }
        }
    }

    public String get(ClientProperty key) {
        return (String) values.get(key);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        Set entries = values.entrySet();
        Iterator iter = entries.iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();

            // One key=value line per entry, in HashMap order.
            builder.append(entry.getKey()).append("=").append((String) entry.getValue()).append("\n");
        }

        return builder.toString();
    }
}
