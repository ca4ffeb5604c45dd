package app.property;

import java.util.Collection;

/**
 * Allows querying a set of properties
 */
public interface PropertyRegistry {
	
	/**
	 * The timestamp of the registry
	 */
	Timestamp getTimestamp();
	
	/**
	 * Returns the {@link Property property} objects of the registry
	 */
	Collection getProperties();
	
	/**
	 * Retrieve a property from the registry
	 */
	Property getProperty(NodeKey propertyKey);
	
	/**
	 * Returns true if the registry contains a property identified by <code>propertyKey</code>
	 */
	boolean hasProperty(NodeKey propertyKey);

}
