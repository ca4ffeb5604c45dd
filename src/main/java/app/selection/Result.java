/*
 * Immutable pair of a status and a raw list of items, the type loadNotes returns for a list of
 * nicks.
 */
package app.selection;

import java.util.List;

public class Result {
    
    private final Status status;
    private final List items;

    
    public Result(Status status, List items)
    {
        this.status = status;
        this.items = items;
    }

    public Status getStatus()
    {
        return status;
    }
    
    public List getItems()
    {
        return items;
    }
}
