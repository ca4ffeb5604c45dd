/*
 * Gives the window's Container plus a visibility switch; BasePanel returns itself.
 */
package app.base;

import java.awt.Container;

public interface WindowHandle {

    Container getContainer();

    void setVisible(boolean visible);
}
