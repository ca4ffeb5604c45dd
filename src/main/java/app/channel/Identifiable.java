package app.channel;

/**
 *
 * interface for ids in channels
 *
 */
public interface Identifiable
{
    // id type is int
    int getId();

    /**
     * Readable name, kept beside the numeric id that getId returns.
     */
    String getName();
}
