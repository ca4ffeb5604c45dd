/*
 * Panel that keeps the panels added to it in insertion order and tells a ChipsListener after each
 * zoom change.
 */
package app.ui2;

import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;

import java.awt.Rectangle;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JPanel;

class ContentPanel extends BasePanel
{
    private List panels;
    private final ChipsListener chipsListener;

    public ContentPanel(ComponentBuilder context, Rectangle bounds, ChipsListener callback)
    {
        super(context, new DefaultButtonFactory());

        panels = new LinkedList();
        // The callback is called on every setZoom without a null check; NoOpCallback serves when
        // nothing needs to react.
        chipsListener = callback;

        setBounds(bounds);
    }

    public void addPanel(JPanel panel)
    {
        panels.add(panel);
        getContainer().add(panel);
    }

    @Override
    public void setZoom(double scale)
    {
        super.setZoom(scale);
        // Runs after the base zoom update; the listener gets the field's list itself, so it sees
        // later additions.
        chipsListener.onChipsUpdated(scale, this, panels);
    }
}
