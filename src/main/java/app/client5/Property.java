package app.client5;

/**
 * Models a client property.
 *
 */

public final class Property
{
    /**
     * Create a session property.
     *
     * @param id the addon id.
     * @param value the value.
     *
     * @return a property.
     */
    public static Property createSession(PropertyKey id, String value)
    {
        // Session properties carry no expiry, so 0 is stored.
        return new Property(id, value, 0, PropertyType.SESSION);
    }

    /**
     * Create a persistent property.
     *
     * @param id the addon id.
     * @param value the value.
     * @param expiryDate the expiry date.
     *
     * @return the property.
     */
    public static Property createPersistent(PropertyKey id, String value, int expiryDate)
    {
        return new Property(id, value, expiryDate, PropertyType.PERSISTENT);
    }

    private final PropertyKey id;
    private final String value;
    private final int expiryDate;
    private final PropertyType type;

    private Property(PropertyKey id, String value, int expiryDate, PropertyType type)
    {
        this.id = id;
        this.value = value;
        this.expiryDate = expiryDate;
        this.type = type;
    }

    public PropertyType getType()
    {
        return type;
    }

    /**
     * Get the addon id of the property.
     *
     * @return the id.
     */
    public PropertyKey getId()
    {
        return id;
    }

    /**
     * Get the value
     *
     * @return the value.
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Get the client expirydate.
     *
     * @return the expirydate.
     */
    public int getExpiryDate()
    {
        // Only persistent properties report their stored expiry; any other type reports 0.
        if (type == PropertyType.PERSISTENT)
        {
            return expiryDate;
        }
        else
        {
            return 0;
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        Property that = (Property) o;

        // Equality and hash use the addon id alone. Two properties with the same id but a
        // different value, expiry or type are equal, so a set keeps only one. The id must be
        // non-null.
        if (!id.equals(that.id))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Consistent with equals: it depends only on the id.
        return id.hashCode();
    }

    @Override
    public String toString()
    {
        return "[Property: id=" + id + ", value=" + value + ", expirydate=" + expiryDate + ", type=" + type + "]";
    }
}
