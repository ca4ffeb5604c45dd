package focus;

import javax.swing.JFrame;

/**
 * Focus strategy that brings a window to front as it is; used where the window manager raises
 * iconified frames itself.
 */
public class DefaultFrameFocus extends FrameFocusStrategy
{
    @Override
    public void raiseFrame(JFrame window)
    {
        window.toFront();
    }
}
