package app.frame;

import java.awt.Container;

import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

import app.settings2.ClientSettings;

/**
 * Holder for a component layer. This exposes a component layer that can be
 * manipulated but in the case of frames, often we only want to register the
 * components in the component layer so they can be initialized. Then set those
 * components if they actually have a panel defined.
 * 
 */
public class LayeredPaneDelegate extends LifecycleComponent implements
        ScaleListener, ComponentLayer
{

    /**
     * Layered pane.
     */
    private ComponentLayer delegate;
    
    /**
     * Whether this delegate follows the scale.
     */
    private boolean enabled;

    /**
     * Settings for configuring scale.
     */
    private ClientSettings settings;
    
    /**
     * Every method except the constructor forwards to the layer built in onRootPane. Calling one
     * earlier meets a null delegate.
     */
    public LayeredPaneDelegate(boolean p_enabled, ClientSettings p_settings)
    {
        enabled = p_enabled;
        settings = p_settings;
    }
    
    @Override
    public void onRootPane(JRootPane panel)
    {
        JLayeredPane pane = panel.getLayeredPane();
        delegate = new SwingComponentLayer(pane);
        // The layer starts at the saved zoom factor only when enabled.
        if (enabled)
            delegate.setScale(settings.getZoomFactor());
    }
    
    @Override
    protected void onAttach(AppFrame frame)
    {
        // Once registered, applyResize calls onScaleChanged on every drag resize of the frame.
        if (enabled)
            frame.addScaleListener(this);
    }
    
    /* (non-Javadoc)
     * @see app.frame.ComponentLayer#add(java.awt.Container, java.lang.Integer)
     */
    public void add(Container c, Integer layerLevel)
    {
        delegate.add(c, layerLevel);
    }
    
    /* (non-Javadoc)
     * @see app.frame.ComponentLayer#remove(java.awt.Container)
     */
    public void remove(Container c)
    {
        delegate.remove(c);
    }
    
    /* (non-Javadoc)
     * @see app.frame.ComponentLayer#removeAll()
     */
    public void removeAll()
    {
        delegate.removeAll();
    }
    
    /* (non-Javadoc)
     * @see app.frame.ComponentLayer#refresh()
     */
    public void refresh()
    {
        delegate.refresh();
    }
    
    /* (non-Javadoc)
     * @see app.frame.ComponentLayer#setScale(double)
     */
    public void setScale(double perc)
    {
        delegate.setScale(perc);
    }
    
    /**
     * Each new scale from the frame goes straight to the layer.
     */
    public void onScaleChanged(double newScale)
    {
        setScale(newScale);
    }
}
