package app.frame;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JRootPane;

import app.settings2.ClientSettings;

/**
 * Holder for a component layer. This exposes a component layer that can be
 * manipulated but in the case of frames, often we only want to register the
 * components in the component layer so they can be initialized. Then set those
 * components if they actually have a panel defined.
 * 
 */
public class GlassPaneDelegate extends LifecycleComponent implements
        ScaleListener, OverlayController
{

    /**
     * Overlay pane.
     */
    private OverlayController delegate;
    
    /**
     * Whether this delegate follows the scale.
     */
    private boolean enabled;

    /**
     * Settings for configuring scale.
     */
    private ClientSettings settings;
    
    /**
     * Every method except the constructor forwards to the controller built in onRootPane. Calling
     * one before the root pane is attached meets a null delegate.
     */
    public GlassPaneDelegate(boolean p_enabled, ClientSettings p_settings)
    {
        enabled = p_enabled;
        settings = p_settings;
    }
    
    @Override
    public void onRootPane(JRootPane panel)
    {
        Component pane = panel.getGlassPane();
        // The glass pane must be a GlassPane; any other glass pane fails this cast with
        // ClassCastException.
        delegate = new OverlayPanelController((GlassPane) pane);
        // The controller starts at the saved zoom factor only when enabled; otherwise it keeps its
        // own initial scale.
        if (enabled)
            delegate.setScale(settings.getZoomFactor());
    }
    
    @Override
    protected void onAttach(AppFrame frame)
    {
        // Only an enabled delegate registers with the frame, so a disabled one never follows drag
        // resizes.
        if (enabled)
            frame.addScaleListener(this);
    }
    
    
    /* (non-Javadoc)
     * @see app.frame.OverlayController#repaintPanel()
     */
    public void repaintPanel()
    {
        delegate.repaintPanel();
    }

    /* (non-Javadoc)
     * @see app.frame.OverlayController#show()
     */
    public void show()
    {
        delegate.show();
    }

    /* (non-Javadoc)
     * @see app.frame.OverlayController#hide()
     */
    public void hide()
    {
        delegate.hide();
    }

    /* (non-Javadoc)
     * @see app.frame.OverlayController#reset()
     */
    public void reset()
    {
        delegate.reset();
    }

    /* (non-Javadoc)
     * @see app.frame.OverlayController#addComponent(java.awt.Container)
     */
    public void addComponent(Container c)
    {
        delegate.addComponent(c);
    }

    /* (non-Javadoc)
     * @see app.frame.OverlayController#removeComponent(java.awt.Container)
     */
    public void removeComponent(Container c)
    {
        delegate.removeComponent(c);
    }

    /* (non-Javadoc)
     * @see app.frame.OverlayController#isShowing()
     */
    public boolean isShowing()
    {
        return delegate.isShowing();
    }

    /* (non-Javadoc)
     * @see app.frame.OverlayController#setScale(double)
     */
    public void setScale(double perc)
    {
        delegate.setScale(perc);
    }

    public double getScale()
    {
        return delegate.getScale();
    }

    public void addVisibilityListener(VisibilityListener listener)
    {
        delegate.addVisibilityListener(listener);
    }
    
    /**
     * Each new scale from the frame goes straight to the controller.
     */
    public void onScaleChanged(double newScale)
    {
        setScale(newScale);
    }
}
