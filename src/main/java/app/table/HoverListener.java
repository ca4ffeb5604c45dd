/*
 * Mouse listener that switches its overlay into detailed mode while the pointer is over it and
 * back out on exit, repainting each time so the change shows at once.
 */
package app.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverListener extends MouseAdapter {
    
    // Implementation detail.
    final OverlayPanel owner;
    
    HoverListener ( OverlayPanel owner ) {
        this.owner = owner;
    }
    
    public void mouseEntered ( MouseEvent e ) {
        owner.setDetailed ( true );
        owner.repaint ();
    }
    
    public void mouseExited ( MouseEvent e ) {
        owner.setDetailed ( false );
        owner.repaint ();
    }
}
