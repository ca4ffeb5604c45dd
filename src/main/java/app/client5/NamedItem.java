package app.client5;

/**
 * interface for named items.
 *
 *
 */
public interface NamedItem
{

    /** 
     * returns name.
     * 
     * @return name.
     */
    String getName();
}
