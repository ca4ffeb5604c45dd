/*
 * Receives a whole new list of ItemRefs; ListBinder redisplays it.
 */
package overlay;

import java.util.List;

public interface ListConsumer {
    void setItems( List<ItemRef> items );
}
