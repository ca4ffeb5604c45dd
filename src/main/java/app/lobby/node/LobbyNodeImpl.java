/*
 * Holds a Timestamp and a map from NodeKey to Property, and offers keyed lookup and value-based
 * equality. getValues exposes the timestamp and the map. equals delegates to
 * ValueComparison.sameValues and hashCode to HashCalculator, each given this object. wrap creates
 * nodes with no properties.
 */
package app.lobby.node;

import common.Assert;
import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import app.property.InvalidPropertyIdException;
import app.property.NodeKey;
import app.property.Property;
import app.property.PropertyRegistry;
import app.property.Timestamp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LobbyNodeImpl
    implements ValueProvider, PropertyRegistry {

    private Timestamp id;
    private Map m_properties;
    private int hashCache = -1;

    /**
     * Both arguments must be non-null. The map is stored as given, not copied, so later changes to
     * it show through this node.
     */
    public LobbyNodeImpl(Timestamp id, Map properties) {
        Assert.notNull(id);
        Assert.notNull(properties);
        this.id = id;
        this.m_properties = properties;
    }

    public Timestamp getTimestamp() {
        return id;
    }

    /**
     * A new HashSet each call: values that are equal collapse into one, and changing the set does
     * not touch the node.
     */
    public Collection getProperties() {
        return new HashSet(m_properties.values());
    }

    /**
     * A null key fails the assertion, and a key absent from the map throws
     * InvalidPropertyIdException, so callers that only want to test for a key use hasProperty.
     */
    public Property getProperty(NodeKey nodeKey) {
        Assert.notNull(nodeKey);
        if (!m_properties.containsKey(nodeKey))
            throw new InvalidPropertyIdException(nodeKey);
        return (Property) m_properties.get(nodeKey);
    }

    public boolean hasProperty(NodeKey nodeKey) {
        return m_properties.containsKey(nodeKey);
    }

    /**
     * Gives a node with the given timestamp and an empty HashMap, so hasProperty is false for
     * every key.
     */
    public static PropertyRegistry wrap(Timestamp propertyId) {
        return new LobbyNodeImpl(propertyId, new HashMap());
    }

    @Override
    public String toString() {
        return (new StringBuilder("LobbyNodeInternal{")).append("m_id=").append(id).append(", m_properties=").append(m_properties).append('}').toString();
    }

    @Override
    public boolean equals(Object o) {
        return ValueComparison.sameValues(this, o);
    }


    private void computeHash() {
        hashCache = HashCalculator.computeHash(this);
    }

    // the hash is computed lazily and cached; -1 marks "not yet computed"
    @Override
    public int hashCode() {
        // The cache is never cleared, so it reflects the map's contents at the first call. A
        // computed hash that is itself -1 looks uncomputed and is recomputed on every call.
        if (hashCache == -1) computeHash();
        return hashCache;
    }


    /**
     * A new list on each call: the timestamp first, then the property map itself.
     */
    public List getValues() {
        List values = new ArrayList();
        values.add(id);
        values.add(m_properties);
        return values;
    }
}
