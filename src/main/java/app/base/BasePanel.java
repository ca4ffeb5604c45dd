/*
 * Swing panel with no layout manager that serves as a WindowHandle: children are placed by
 * explicit bounds, and static helpers measure or shift them. It paints an optional background
 * image at a settable offset, scaled by the zoom value setZoom stores unless setSmooth has turned
 * scaling off, and optionally through a grayscale buffer. Text comes from the ComponentBuilder's
 * resources via isModal, which both translate and getMessage use.
 */
package app.base;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPanel;

import app.context.ButtonFactory;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.GeometryConverter;
import app.tabs.keys.PropertyMap;
import definitions.ClientProperty;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import util.text.TextKeyResolver;

public class BasePanel extends JPanel implements ZoomListener, WindowHandle {

    private ComponentBuilder layout;
    private ButtonFactory settings;
    private Image backgroundImage;
    private boolean bufferedPaint = false;
    private double scale = 1.0F;
    private boolean scaleEnabled = true;
    private Point offset;

    public BasePanel(ComponentBuilder layout, ButtonFactory factory) {
        // Null LayoutManager with double buffering on, so each child needs explicit bounds to take
        // up any space.
        super(null, true);
        this.layout = layout;
        this.settings = factory;
        offset = new Point(0, 0);
    }

    public BasePanel(boolean b, ComponentBuilder layout, ButtonFactory factory) {
        this(layout, factory);
        // Turns double buffering back off and lets the flag decide opacity.
        setDoubleBuffered(false);
        setOpaque(b);
    }

    public BasePanel(ComponentBuilder layout) {
        this(layout, new DefaultButtonFactory());
    }

    public Message translate(final TranslationKey key) {
        return isModal().get(key);
    }

    public ComponentBuilder getComponentBuilder() {
        return layout;
    }

    public ButtonFactory getSettings() {
        return settings;
    }

    public Container getContainer() {
        return this;
    }

    public Rectangle getStateProvider() {
        return computeBounds(this);
    }

    public static Rectangle computeBounds(Container container) {
        // Starting the minimum at 2000 means a container with no children yields x and y of 2000
        // with width and height of -1999. For children at (10,20) sized 30x40 and at (50,5) sized
        // 10x10, the largest edges are 60 and 60 and the minimums 10 and 5, giving (10,5,51,56),
        // since one pixel is added to each dimension.
        double minx = 2000.0D;
        double miny = 2000.0D;
        double maxx = 0.0D;
        double maxy = 0.0D;
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; ++i) {
            Component child = children[i];
            Rectangle bounds = child.getBounds();
            maxx = Math.max(bounds.getMaxX(), maxx);
            maxy = Math.max(bounds.getMaxY(), maxy);
            minx = Math.min(bounds.getMinX(), minx);
            miny = Math.min(bounds.getMinY(), miny);
        }
        return new Rectangle((int) minx, (int) miny, (int) (maxx - minx) + 1, (int) (maxy - miny)
                + 1);
    }

    /**
     * Returns a rectangle at the panel's own position whose width and height reach the furthest
     * right and bottom child edges, measured from the panel origin; with no children the size is
     * zero.
     */
    public static Rectangle computeExtent(Container panel) {
        double maxx = 0.0D;
        double maxy = 0.0D;
        Component[] children = panel.getComponents();
        for (int i = 0; i < children.length; ++i) {
            Component child = children[i];
            Rectangle bounds = child.getBounds();
            maxx = Math.max(bounds.getMaxX(), maxx);
            maxy = Math.max(bounds.getMaxY(), maxy);
        }
        int x = panel.getX();
        int y = panel.getY();
        return new Rectangle(x, y, (int) maxx, (int) maxy);
    }

    public void show2() {
        // Moves every child back by the panel's own x and y; a panel at (100,50) moves a child at
        // (120,70) to (20,20).
        centerChildren(this);
    }

    public void addCentered(JComponent component) {
        // Uses the current sizes of both, so the component must already be sized; a 100x50
        // component in a 400x300 panel lands at (150,125), and one larger than the panel gets
        // negative coordinates.
        component.setBounds((this.getWidth() - component.getWidth()) / 2,
                (this.getHeight() - component.getHeight()) / 2, component.getWidth(), component
                        .getHeight());

        add(component);
    }

    static public void centerChildren(Container container) {
        int offsetx = (int) container.getBounds().getX();
        int offsety = (int) container.getBounds().getY();
        Component[] components = container.getComponents();
        for (int i = 0; i < components.length; ++i) {
            Component button = components[i];
            Rectangle bounds = button.getBounds();
            button.setLocation(bounds.x - offsetx, bounds.y - offsety);
        }
    }

    public void setBackgroundImage(Image image) {
        backgroundImage = image;
    }

    public void setBufferedPaint(boolean bufferPaint) {
        this.bufferedPaint = bufferPaint;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (backgroundImage != null) {
            int scaledwidth = backgroundImage.getWidth(null);
            int scaledheight = backgroundImage.getHeight(null);
            if (scaleEnabled)
            {
                // Size is rounded up after scaling, so a 101-pixel-wide image at zoom 1.5 is drawn
                // 152 wide.
                scaledwidth = (int) Math.ceil((scaledwidth * hide2()));
                scaledheight = (int) Math.ceil((scaledheight * hide2()));
            }
            if (bufferedPaint) {
                // The buffer is single-channel gray, so in this mode the background is drawn
                // without color.
                BufferedImage buffer = new BufferedImage(scaledwidth, scaledheight,
                        BufferedImage.TYPE_BYTE_GRAY);
                Graphics2D clippedG2 = (Graphics2D) buffer.getGraphics();
                clippedG2.drawImage(backgroundImage, 0, 0, scaledwidth, scaledheight, null);
                clippedG2.dispose();
                g.drawImage(buffer, offset.x, offset.y, scaledwidth, scaledheight, null);
            } else {
                g.drawImage(backgroundImage, offset.x, offset.y, scaledwidth, scaledheight, null);
            }

        }
    }

    public void setOffset(Point p0) {
        offset = p0;
    }

    /**
     * Only stores the value; nothing repaints here, and the next paint reads it through hide2.
     */
    public void setZoom(double scale) {
        this.scale = scale;
    }

    public double hide2() {
        return this.scale;
    }

    public void addAll(Component... components) {
        for (Component component : components) {
            add(component);
        }
    }

    public void addOnTop(Component necklace) {
        add(necklace);
        // Z-order index 0 paints the component above its siblings.
        moveToFront(necklace);
    }

    public void moveToFront(Component component) {
        setComponentZOrder(component, 0);
    }


    public void setSmooth(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public Message getMessage(ClientProperty property, PropertyMap properties) {
        return new TextKeyResolver(isModal()).resolveText(property, properties);
    }

    /**
     * Messages for translate and getMessage come from the builder's resources.
     */
    protected MessageProvider isModal() {
        return layout.getResources();
    }

    protected GeometryConverter getLayer() {
        return layout.getLayout();
    }
}
