/*
 * Creates collapsible panels that share one builder context, one set of frame decorations, one
 * resize listener and one header width. createPanel makes a TableInfoPanel header labelled with
 * the table name, and createPanelFor wraps content under any given header.
 */
package app.ui2;

import app.context.ComponentBuilder;
import app.resizable.CollapseHost;
import app.resizable.CollapsiblePanel;
import app.resizable.ResizeListener;
import ui.frame.FrameDecorations;

import javax.swing.JComponent;

public class PanelFactory
{
    private final ComponentBuilder context;
    private final FrameDecorations resources;
    private final ResizeListener layout;
    /**
     * Width given to each TableInfoPanel header this factory creates.
     */
    private final int size;

    public PanelFactory(ComponentBuilder context, FrameDecorations resources, ResizeListener layout, int size)
    {
        this.context = context;
        this.resources = resources;
        this.layout = layout;
        this.size = size;
    }

    public CollapsiblePanel createPanel(JComponent content, String tablename, boolean isOpen)
    {
       TableInfoPanel host = new TableInfoPanel(tablename, context, resources, size);
       return createPanelFor(host, content, isOpen);
    }

    public CollapsiblePanel createPanelFor(CollapseHost host, JComponent content, boolean isOpen)
    {
        // Every panel made here gets the same resize listener.
        return new CollapsiblePanel(host, content, layout, isOpen);
    }
}
