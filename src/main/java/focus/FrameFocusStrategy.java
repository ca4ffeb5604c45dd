package focus;

import javax.swing.JFrame;

/**
 * Strategy for grabbing focus for a window frame. Can easily be swapped for
 * the correct operation depending on platform a user uses.
 * 
 */
public abstract class FrameFocusStrategy
{
    /**
     * Execute the implementations method for focusing a frame.
     * 
     * @param field the frame to grab focus for
     */
    public void focusFrame(JFrame field)
    {
        // Focus is requested before raising. Subclasses choose only how the frame is raised, not
        // this order.
        field.requestFocus();
        raiseFrame(field);
    }

    /**
     * Executes the implementations method for raising a frame.
     * 
     * @param field
     * @pattern Template Method
     */
    public abstract void raiseFrame(JFrame field);
}
