/*
 * A window that can show a list of ItemRefs; PaneStack implements it.
 */
package overlay;

import app.base.WindowHandle;

import java.util.List;

public interface ListView extends WindowHandle{
    void display( List<ItemRef> refs );
}
