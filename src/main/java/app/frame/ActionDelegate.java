package app.frame;

import handlers.ChangeHandler;

/**
 * Notifies an action feature that something was activated through the frame.
 * 
 */
public class ActionDelegate extends LifecycleComponent
{
    private ChangeHandler delegate;
    
    public ActionDelegate(ChangeHandler p_delegate)
    {
        delegate = p_delegate;
    }
    
    @Override
    protected void onFocus(FrameContainer p_frame)
    {
        // Any focus notification routed to this component calls exit on the delegate.
        delegate.handle();
    }
    
}
