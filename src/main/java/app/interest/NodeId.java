/*
 * Long-valued node id, used as the Timestamp key in update batches. Equality is by value, and the
 * hash keeps the low 32 bits, so 5 and 4294967301 share a hash but stay unequal.
 */
package app.interest;

import app.property.Timestamp;

final class NodeId implements Timestamp
	{
	
	private final long value;
	
	NodeId(long value)
		{
		this.value = value;
		}

	public long getMillis()
		{
		return this.value;
		}

	public boolean equals(Object arg)
		{
		if (this == arg)
			return true;
		if (!(arg instanceof NodeId))
			return false;
		NodeId id = (NodeId)arg;
		if (id.getMillis() != this.getMillis())
			return false;
		return true;
		}
				
	public int hashCode()
		{
		return (int) value;
		}
	
	public String toString()
		{
		return value + "";
		}
	
	}
