/*
 * Connects a ListSource to a ListView: the constructor shows the source's current items at once,
 * and each later setItems call passes the new list straight to the view.
 */
package overlay;

import java.util.List;

public class ListBinder implements ListConsumer
{
    private final ListSource source;
    private final ListView   target;

    public ListBinder( ListSource source, ListView target )
    {
        this.source = source;
        this.target = target;
        refresh();
    }

    @Override
    public void setItems( List<ItemRef> items )
    {
        target.display( items );
    }

    private void refresh() {
        List<ItemRef> initial = source.getItems();
        target.display( initial );
    }
}
