package app.frame;

import java.awt.Component;

/**
 * Centers the frame on the screen when attached.
 * 
 */
public class ClearComponentHandler extends LifecycleComponent
{
    public ClearComponentHandler()
    {
    }
    
    @Override
    protected void onAttach(AppFrame frame)
    {
        super.onAttach(frame);
        // With WindowController, a null component centers the frame on the screen.
        frame.setLocationRelativeTo((Component) null);
    }
}
