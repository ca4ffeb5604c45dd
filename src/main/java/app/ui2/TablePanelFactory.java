/*
 * Creates a collapsible table panel whose open height is saved and restored through a persistable
 * setting. createTablePanel builds the header, registers a ScaleSetting with the registry, and
 * wraps the content using a PanelFactory. It then links the setting to the new panel and to
 * confirmed resizes.
 */
package app.ui2;

import app.action2.PersistableRegistry;
import app.context.ComponentBuilder;
import app.resizable.CollapsiblePanel;
import app.resizable.ResizablePanel;
import ui.frame.FrameDecorations;

import java.awt.Dimension;

import javax.swing.JComponent;

public class TablePanelFactory
{
    private final ComponentBuilder context;
    private final FrameDecorations resources;
    private final ResizablePanel resizablePanel;
    private final int size;
    private final PersistableRegistry registry;
    private PanelFactory layoutFactory;

    public TablePanelFactory(ComponentBuilder context, FrameDecorations resources, ResizablePanel resizablePanel, int size, PersistableRegistry registry)
    {
        this.context = context;
        this.resources = resources;
        this.resizablePanel = resizablePanel;
        this.size = size;
        this.registry = registry;
        this.layoutFactory = new PanelFactory(context, this.resources, this.resizablePanel, size);
    }

    public CollapsiblePanel createTablePanel(JComponent content, String tablename, String id, boolean isOpen)
    {
        TableInfoPanel host = new TableInfoPanel(tablename, context, resources, size);
        // Example: content 200 high under a 24-high header gives an open height of 224, using the
        // sizes the components have at this moment.
        int height = content.getHeight()
                + host.getHeight();

        ScaleSetting setting = new ScaleSetting(id, resizablePanel, content);
        registry.onUpdate(setting);

        CollapsiblePanel panel = layoutFactory.createPanelFor(host, content, isOpen);
        panel.setOpenSize(new Dimension(panel.getWidth(), height));
        // getValue reads both the target and the offset, so these two calls must come before any
        // value is read.
        setting.setTarget(panel);
        setting.updateOffset(host);
        // The registry becomes the slot executed each time the resizable panel reports a confirmed
        // size.
        setting.onLoginStateChanged(registry);

        return panel;
    }
}
