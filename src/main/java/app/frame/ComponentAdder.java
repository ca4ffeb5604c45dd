package app.frame;

import javax.swing.JComponent;

/**
 * Mounts a single component on a frame container to an area.
 * 
 */
public class ComponentAdder extends LifecycleComponent
{

    private JComponent component;

    public ComponentAdder(JComponent comp)
    {
        component = comp;
    }

    @Override
    protected void onAttach(AppFrame field)
    {
        // The int is a position, not a layer: 0 places the component above the others in its
        // current layer.
        field.getLayeredPane().add(component, 0);
    }
}
