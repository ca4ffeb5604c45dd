/*
 * Turns a list of Timestamp objects into a new list of property registries with no properties, one
 * per timestamp and in the same order, through LobbyNodeImpl.wrap.
 */
package app.lobby.node;

import app.property.PropertyRegistry;
import app.property.Timestamp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LobbyNodeUtils {
    public static List wrapAll(List properties) {
        List internalProperties = new ArrayList();
        // Every element must be a Timestamp or the cast throws ClassCastException; an empty input
        // gives an empty list.
        for (Iterator iterator = properties.iterator(); iterator.hasNext();) {
            Timestamp timestamp = (Timestamp) iterator.next();
            PropertyRegistry internalProperty = LobbyNodeImpl.wrap(timestamp);
            internalProperties.add(internalProperty);
        }
        return internalProperties;
    }
}
