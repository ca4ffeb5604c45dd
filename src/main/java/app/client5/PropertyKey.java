package app.client5;

/**
 * The id of a player property: a category and a key within it (for example "operator" and "id").
 * Two keys are equal when both parts are equal.
 */
public final class PropertyKey
{
    private final String category;
    private final String key;

    public PropertyKey(String category, String key)
    {
        this.category = category;
        this.key = key;
    }

    public String getCategory()
    {
        return category;
    }

    public String getKey()
    {
        return key;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof PropertyKey))
        {
            return false;
        }
        PropertyKey that = (PropertyKey) o;
        return same(category, that.category) && same(key, that.key);
    }

    private static boolean same(String a, String b)
    {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode()
    {
        return 31 * (category == null ? 0 : category.hashCode()) + (key == null ? 0 : key.hashCode());
    }

    @Override
    public String toString()
    {
        return category + "::" + key;
    }
}
