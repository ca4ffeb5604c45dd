/*
 * Key naming a subscription; equality and hash code depend only on the name, and a null name is
 * allowed.
 */
package com.melvanix.gfp.client;

public class ClientKey
{
	private final String name;

	public ClientKey(String key)
	{
		this.name = key;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Example: a null name gives 31 * 1 + 0 = 31.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null)
			return false;
		// The classes must match exactly, so a subclass instance never equals a plain ClientKey.
		if (getClass() != o.getClass())
			return false;
		ClientKey other = (ClientKey) o;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
}
