/*
 * An ItemRefConsumer that also reports a selection list and a count.
 */
package overlay;

import java.util.List;

public interface ViewModel extends ItemRefConsumer {

    List getSelected();

    Integer getCount();
}
