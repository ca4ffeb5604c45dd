/*
 * A window that shows one page by index or hides it; PageView implements it.
 */
package overlay;

import app.base.WindowHandle;

public interface PageSwitcher extends WindowHandle
{
    void showPage( int index );
    void hidePage();
}
