/*
 * Holds a fixed original value that a non-null override replaces in getValue; setting the override
 * back to null restores the original.
 */
package app.settings2;

public class OverridableValue
{
	private final Object original;
	private Object override;

	public OverridableValue(Object object)
	{
		this.original = object;
	}

	public Object getValue()
	{
		if (this.override == null)
		{
			return this.original;
		}
		return this.override;
	}

	public void setOverride(Object object)
	{
		this.override = object;
	}
}
