package focus;

import javax.swing.JFrame;

/**
 * Focus strategy that deiconifies a window before bringing it to front.
 * 
 */
public class DeiconifyingFrameFocus extends FrameFocusStrategy
{
    @Override
    public void raiseFrame(JFrame window)
    {
        // Restoring the NORMAL state first lets toFront act on an iconified frame.
        window.setState(JFrame.NORMAL);
        window.toFront();
    }
}
