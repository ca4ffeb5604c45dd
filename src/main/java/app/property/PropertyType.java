package app.property;

/**
 * Describes the type of a property value
 *
 */
public enum PropertyType {
	/** A boolean value */
	BOOLEAN,
	/** A byte value */
	BYTE,
	/** A float value */
	FLOAT,
	/** An int value */
	INT,
	/** A long value */
	LONG,
	/** A String value */
	STRING,
	/** A composite value */
	COMPOSITE,
	/** Binary data */
	BINARY;

	/**
	 * Returns the property type associated with the given type code
	 * @param typeCode the numeric property type code
	 * @return The corresponding property type
	 * @throws PropertyException if the type code is unknown
	 */
	public static PropertyType fromCode(int typeCode) {
		// Codes 1 to 8 are fixed here, independent of declaration order.
		switch (typeCode) {
			case 1: return BOOLEAN;
			case 2: return BYTE;
			case 3: return FLOAT;
			case 4: return INT;
			case 5: return LONG;
			case 6: return STRING;
			case 7: return COMPOSITE;
			case 8: return BINARY;
		}
		// Zero, negatives and anything above 8 throw.
		throw new PropertyException("Unknown property type " + typeCode);
	}
}
