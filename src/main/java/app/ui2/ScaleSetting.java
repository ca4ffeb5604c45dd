/*
 * Persistable setting that saves a panel's open height as a fraction of a resizable panel's height
 * and restores it. getValue measures the collapsible target minus its header, setValue resizes the
 * content component, and isValid accepts only fractions from 0 to 1. setTarget must run before
 * getValue; offsetHeight stays 0 until updateOffset runs.
 */
package app.ui2;

import app.action2.ActionSlot;
import app.action2.Persistable;
import app.resizable.CollapseHost;
import app.resizable.CollapsiblePanel;
import app.resizable.ResizablePanel;

import javax.swing.JComponent;

class ScaleSetting implements Persistable 
{
    private final String name;
    private final ResizablePanel resizablePanel;
    private final JComponent component;
    private CollapsiblePanel scaleTarget;
    private int offsetHeight;

    public ScaleSetting(String name, ResizablePanel resizablePanel, JComponent component)
    {
        this.name = name;
        this.resizablePanel = resizablePanel;
        this.component = component;
    }

    @Override
    public String getKey()
    {
        return name;
    }

    @Override
    public String getValue()
    {
        // Example: a target 300 high, a 20-high header and a 560-high resizable panel give (300 -
        // 20) / 560 = 0.5.
        float factor = (float) (scaleTarget.getHeight() - offsetHeight) / (float) resizablePanel.getHeight();

        return Float.toString(factor);
    }

    @Override
    public void setValue(String value)
    {
        float factor = Float.parseFloat(value);
        // Example: factor 0.5 with a 560-high resizable panel sets the component height to 280 and
        // keeps its width.
        int height = Math.round(((float) resizablePanel.getHeight()) * factor);
        component.setSize(component.getWidth(), height);
    }

    public boolean isValid(String value)
    {
        if(value == null)
        {
            return false;
        }
        else
        {
            try
            {
                float factor = Float.parseFloat(value);
                // The strings NaN and Infinity parse without error but fail this range test.
                return factor >= 0 && factor <= 1;
            }
            catch(NumberFormatException e)
            {
                return false;
            }
        }
    }

    @Override
    public void onLoginStateChanged(ActionSlot listener)
    {
        // Each call adds another listener, and only changes to the USER_CONFIRMED_SIZE property
        // fire it.
        resizablePanel.addPropertyChangeListener(
            "USER_CONFIRMED_SIZE", new ScaleChangeListener(this, listener));
    }

    public void setTarget(CollapsiblePanel panel)
    {
        scaleTarget = panel;
    }

    public void updateOffset(CollapseHost header)
    {
        offsetHeight = header.getHeader().getHeight();
    }
}
