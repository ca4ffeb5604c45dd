/*
 * Whether a property lasts for the session or persists; toString gives the lowercase value.
 */
package app.client5;

public enum PropertyType
{
    SESSION("session"),
    PERSISTENT("persistent");

    private final String value;

    PropertyType(String value)
    {
        this.value = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return value;
    }
}
