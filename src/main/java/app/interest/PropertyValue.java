/*
 * Gives a typed view of one payload. The type code, read once from the payload's count, decides
 * which accessor works, and every other accessor throws PropertyException with that raw code.
 * Composite values are unpacked into new PropertyValue objects on each getValues call.
 */
package app.interest;

import app.property.NodeKey;
import app.property.Property;
import app.property.PropertyException;
import app.property.PropertyType;
import protocol2.Payload;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class PropertyValue implements Property
	{
	private final NodeKey id;
	private Payload node;
	private final PropertyType type;


	public PropertyValue(int kind, Payload node)
	{
		this.id = new NodeKey(kind);
		this.node = node;
		// The payload must not be null here; PropertyBag stores null instead of building a value
		// for a null payload.
		this.type = PropertyType.fromCode(node.getCount());
	}

	public int getIdValue()
	{
		return id.getValue();
	}
	
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("[type: ");
		buffer.append(type);
		buffer.append(", id: ");
		buffer.append(id.getValue());
		buffer.append("]");
		return buffer.toString();
	}
	
	// Property implementation

	public long getLastModified()
	{
		if (type == PropertyType.LONG)
			return this.node.getTimestamp();
		throw new PropertyException("Invalid property type. " + this.node.getCount());
	}
	
	public int getSize()
	{
		if (type == PropertyType.INT)
			return this.node.getLowTimestamp();
		throw new PropertyException("Invalid property type. " + this.node.getCount());
	}

	public String getName()
	{
		if (type == PropertyType.STRING)
			return this.node.getText();
		throw new PropertyException("Invalid property type. " + this.node.getCount());
	}

	public boolean isEnabled()
	{
		// Only exactly 1 counts as true; 0, 2 or any other value reads as false.
		if (type == PropertyType.BOOLEAN)
			return this.node.getIntTimestamp() == 1;
		throw new PropertyException("Invalid property type. " + this.node.getCount());
	}

	public byte getFlags()
	{
		// The cast keeps the low 8 bits, so 300 becomes 44.
		if (type == PropertyType.BYTE)
			return (byte)this.node.getIntTimestampAlt();
		throw new PropertyException("Invalid property type. " + this.node.getCount());
	}

	public Collection getValues()
	{
		List values = new ArrayList();
		if (type == PropertyType.COMPOSITE)
		{
			// Each inner payload is keyed by its own kind; an empty inner list gives an empty
			// list.
			for (Iterator iter = node.getRef().getInner().iterator(); iter.hasNext();)
			{
				Payload payload = (Payload) iter.next();
				values.add(new PropertyValue(payload.getKind().getValue(), payload));
			}
		}
		else
		{
			throw new PropertyException("Invalid property type. " + this.node.getCount());
		}
		return values;
	}

	public NodeKey getIdentifier()
	{
		return id;
	}

	}
