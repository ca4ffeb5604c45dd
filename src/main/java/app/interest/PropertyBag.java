/*
 * Holds the property set of one node, keyed by NodeKey and built while an update batch is parsed.
 * Values are PropertyValue wrappers of payloads, or null when putProperty got a null payload.
 * Equality and hash use only the node id, so two bags for the same node are equal whatever their
 * properties.
 */
package app.interest;

import app.property.InvalidPropertyIdException;
import app.property.NodeKey;
import app.property.Property;
import app.property.PropertyRegistry;
import app.property.Timestamp;
import protocol2.Payload;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class PropertyBag implements PropertyRegistry
	{
	private final Timestamp id;
	private final Map properties;
	
	PropertyBag(Timestamp id, List properties)
		{
		this.properties = indexProperties(properties);
		this.id = id;
		}
	
	public Timestamp getTimestamp()
		{
		return id;
		}
	
	/**
	 * A null payload still records the key, so hasProperty is true and getProperty returns null. A
	 * repeated key replaces the old value.
	 */
	public void putProperty(int key, Payload value)
		{
		if (value == null)
			properties.put(new NodeKey(key), null);
		else
			properties.put(new NodeKey(key), new PropertyValue(key, value));
		}

	/**
	 * A null list gives an empty map; any element must be a PropertyValue.
	 */
	private Map indexProperties(List lst)
		{
		Map map = new HashMap();
		if (lst != null)
			{
			for (Iterator iter = lst.iterator(); iter.hasNext();)
				{
				PropertyValue val = (PropertyValue) iter.next();
				map.put(new NodeKey(val.getIdValue()), val);
				}
			}
		return map;
		}
	
	public boolean hasProperty(NodeKey id)
		{
		return properties.containsKey(id);
		}

	public boolean equals(Object arg)
		{
		if (this == arg)
			return true;
		if (!(arg instanceof PropertyBag))
			return false;
		PropertyBag bag = (PropertyBag)arg;
		if (!this.id.equals(bag.id))
			return false;
		return true;
		}
	
	public int hashCode()
		{
		return this.id.hashCode();
		}
	
	/**
	 * Returns a HashMap values view that is backed by the bag and has no defined order.
	 */
	public Collection getProperties()
		{
		return this.properties.values();
		}

	public Property getProperty(NodeKey id)
		{
		if (properties.containsKey(id))
			return (Property) properties.get(id);
		else throw new InvalidPropertyIdException(id);
		}
	
	}
