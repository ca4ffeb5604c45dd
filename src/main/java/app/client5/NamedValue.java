package app.client5;

/**
 * A named string value of the presence channel, e.g. a table or tournament id carried by a joined
 * query's entries.
 */
public final class NamedValue implements NamedItem
{
    private final String name;
    private final String value;

    public NamedValue(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }
}
