/*
 * Supplies the current ItemRef list, which ListBinder reads when it is built.
 */
package overlay;

import java.util.List;

public interface ListSource {
    List<ItemRef> getItems();
}
