package app.payment2;

import app.client5.NamedValue;
import app.client5.Property;
import messaging.BaseEvent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Answer of the presence channel to a joined query: under a key (logged-in users, table sit-ins
 * or tournaments, see ProxyKeys) it names a user, the properties that joined and the entries that
 * left.
 */
public class JoinedQuery extends BaseEvent {
    private final String key;
    private final String name;
    private final boolean isPrivate;
    private final Set<Property> properties;
    private final Set<NamedValue> entries;

    public JoinedQuery(String key, String name, boolean isPrivate, Set<Property> properties, Set<NamedValue> entries) {
        this.key = key;
        this.name = name;
        this.isPrivate = isPrivate;
        this.properties = Collections.unmodifiableSet(new HashSet<Property>(properties));
        this.entries = Collections.unmodifiableSet(new HashSet<NamedValue>(entries));
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public Set<Property> getProperties() {
        return properties;
    }

    public Set<NamedValue> getEntries() {
        return entries;
    }
}
