package app.frame;

import app.scale.Scalable;

/**
 * Binds expand and collapse actions to the action map of the frame's root
 * pane.
 * 
 */
public class ExpandCollapseBinding extends LifecycleComponent
{

    final int range;

    Scalable model;

    public ExpandCollapseBinding(int min, int max, Scalable p_model)
    {
        model = p_model;
        // Only the span is kept; for example, min 13 and max 256 give a range of 243.
        range = max - min;
    }

    @Override
    public void onAttach(AppFrame frame)
    {
        ResizeAction expand = new ResizeAction(this, frame, true);
        ResizeAction collapse = new ResizeAction(this, frame, false);

        // Any existing "expand" or "collapse" action in the root pane's action map is replaced.
        frame.getRootPane().getActionMap().put("expand", expand);
        frame.getRootPane().getActionMap().put("collapse", collapse);
    }
}
