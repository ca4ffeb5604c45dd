package app.property;

import java.util.Collection;

/**
 * A single property
 */
public interface Property {
	
	/**
	 * Returns the identifier for this property
	 */
	NodeKey getIdentifier();
	
	/**
	 * @return The values of the property
	 */
	Collection getValues();
	
	/**
	 * @return The number of entries in the property
	 */
	int getSize();
	
	/**
	 * @return The timestamp of the last modification to a property value
	 */
	long getLastModified();
	
	/**
	 * Returns the name of the property
	 */
	String getName();
	
	/**
	 * Returns true if the property is enabled
	 */
	boolean isEnabled();

	/**
	 * @return the property bit flags
	 */
	byte getFlags();

}
