package app.frame;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

import app.graphics.LayoutConstants;
import app.settings2.ClientSettings;
import applet.config.LobbySettings;
import focus.FocusStrategyFactory;
import focus.FrameFocusStrategy;
import pointer.PointerLocator;
import os.SystemOsInfo;
import screenlayout.WindowArranger;

/**
 * Wrapper facility for a JFrame.
 * 
 */
public class WindowController implements AppFrame, AWTEventListener,
        WindowFocusListener
{

    /**
     * We use the settings to store the current scale.
     */
    private ClientSettings settings;

    /**
     * Layout that is told the new size on resizing.
     */
    private final LobbySettings layout;

    /**
     * Focus strategy.
     */
    private final FrameFocusStrategy focusStrategy;

    /**
     * Window provider.
     */
    private JFrame frame;

    /**
     * Screen size.
     */
    private WindowArranger screenSizeProvider;

    /**
     * Resize zone that the cursor is currently over. (or NONE if not over any
     * resizer handle area.
     */
    private ResizeEdge resizeZone = ResizeEdge.NONE;

    /**
     * We use this to know who is listening for changes.
     */
    private List listeners = new ArrayList();

    /**
     * Flag indicating whether we are being told to resize.
     */
    private boolean resizable;

    /**
     * We use this to determine if we are supposed to be large size or not.
     */
    private boolean largeDisplay;

    /**
     * Scale factor.
     */
    private double scale = 1.0;

    /**
     * Resizing cursor set.
     */
    public static final Cursor CORNER_CURSOR = new Cursor(Cursor.SE_RESIZE_CURSOR);

    public static final Cursor RIGHT_CURSOR = new Cursor(Cursor.E_RESIZE_CURSOR);

    public static final Cursor BOTTOM_CURSOR = new Cursor(Cursor.S_RESIZE_CURSOR);

    public static final Cursor DEFAULT_CURSOR = new Cursor(Cursor.DEFAULT_CURSOR);

    /**
     * Create a new instance.
     * 
     * @param field
     */
    public WindowController(JFrame field, ClientSettings config,
            LobbySettings p_layout, boolean expanded)
    {
        // The strategy is picked once from the running OS.
        focusStrategy = FocusStrategyFactory
                .createFrameStrategy(new SystemOsInfo());
        this.frame = field;
        settings = config;
        layout = p_layout;
        largeDisplay = expanded;
        // Registering here lets focus changes install and remove the mouse-motion listener used
        // for resizing.
        field.addWindowFocusListener(this);
    }

    /**
     * Create a new instance.
     * 
     * @param field
     */
    public WindowController(JFrame field, WindowArranger p_bounds,
            ClientSettings config, LobbySettings p_layout, boolean expanded)
    {
        this(field, config, p_layout, expanded);
        // If screenSizeProvider stays null, createSizer falls back to the whole screen size.
        screenSizeProvider = p_bounds;
    }

    public void addWindowListener(WindowListener listener)
    {
        frame.addWindowListener(listener);
    }

    public void removeWindowListener(WindowListener listener)
    {
        frame.removeWindowListener(listener);
    }

    public JRootPane getRootPane()
    {
        return frame.getRootPane();
    }

    public JLayeredPane getLayeredPane()
    {
        return frame.getLayeredPane();
    }

    public void requestFocus()
    {
        focusStrategy.focusFrame(frame);
    }

    public void dispose()
    {
        frame.dispose();
    }

    public void hide()
    {
        focusStrategy.raiseFrame(frame);
    }

    /**
     * Set the flag indicating whether the frame can be resized.
     * 
     * @param value
     */
    public void setResizable(boolean value)
    {
        resizable = value;
        // The native frame always stays non-resizable; resizing goes through the mouse listener
        // instead. The listener is added now only if the frame has focus; otherwise
        // windowGainedFocus adds it.
        frame.setResizable(false);
        if (resizable && frame.isFocused())
            Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.MOUSE_MOTION_EVENT_MASK);
        else if (!resizable)
        {
            Toolkit.getDefaultToolkit().removeAWTEventListener(this);
            resizeZone = ResizeEdge.NONE;
            frame.setCursor(DEFAULT_CURSOR);
        }
    }

    /**
     * @return the resizable which determines if a window can be resized.
     */
    public boolean isResizable()
    {
        return resizable;
    }

    /**
     * Resize the window to the given scale.
     */
    public void setScale(double newScale)
    {
        // The target content height is the base window height times the scale.
        setContentHeight((int) (LayoutConstants.WINDOW_BOUNDS_ALT.height
                * newScale));
    }

    /**
     * Set the window size.
     * 
     * @param size
     */
    public void setSize2(Dimension size)
    {
        // Both sizes are set because pack sizes the frame from the root pane's preferred size.
        getRootPane().setSize(size);
        getRootPane().setPreferredSize(size);
        pack();
    }

    /**
     * Adjust the window size so that the content area is equal to the given
     * height.
     * 
     * @param height
     */
    private void setContentHeight(int height)
    {

        Insets insets = frame.getInsets();
        // Adding the vertical insets turns the content height into a frame height. The width then
        // comes from fitting to that height.
        setHeight(height + insets.top + insets.bottom);
    }

    /**
     * Delegate this to the data field.
     */
    public void pack()
    {
        frame.pack();
    }

    /**
     * Set visibility.
     */
    public void setVisible(boolean val)
    {
        frame.setVisible(val);
    }

    /**
     * Return whether the frame is focused.
     */
    public boolean isEnabled()
    {
        return frame.isFocused();
    }

    /**
     * Return the icon of the window.
     */
    public Image getIcon()
    {
        return frame.getIconImage();
    }

    public void setIcon(Image image)
    {
        frame.setIconImage(image);
    }

    /**
     * Set title of the window.
     */
    public void setTitle(String title)
    {
        frame.setTitle(title);
    }

    /**
     * Mouse moves update the cursor, mouse drags resize the frame.
     * 
     * @param event
     */
    public void eventDispatched(AWTEvent event)
    {
        // Only moves and drags arrive, since the listener is registered for mouse-motion events
        // only.
        if (event.getID() == MouseEvent.MOUSE_MOVED)
            updateCursor(event);
        else if (event.getID() == MouseEvent.MOUSE_DRAGGED)
            resizeOnDrag(event);
    }

    /**
     * Resize the frame based on a drag.
     * 
     * @param event
     */
    private void resizeOnDrag(AWTEvent event)
    {
        // A drag is ignored unless the last mouse move put the pointer in a resize zone.
        if (resizeZone == ResizeEdge.NONE)
            return;
        MouseEvent e = (MouseEvent) event;
        SizeCalculator sizer = createSizer();
        // The pointer's screen location is used, made relative to the frame.
        Point mousePos = getRelativeMouse();
        Dimension target = null;

        // The corner fits both axes, bottom fits only the height, and RIGHT fits only the width.
        if (resizeZone == ResizeEdge.CORNER)
            target = sizer.fitSize(mousePos.x, mousePos.y);
        else if (resizeZone == ResizeEdge.BOTTOM)
            target = sizer.fitToHeight(mousePos.y);
        else
            target = sizer.fitToWidth(mousePos.x);

        applyResize(target);
    }

    /**
     * Change the window size, and scale to the new given size. Performs no
     * checking for bounds, it makes changes blindly.
     * 
     * @param size
     */
    private void applyResize(Dimension size)
    {
        // For example, a 630-pixel frame with 25 top and 5 bottom insets over a base height of 600
        // gives a scale of 1.0.
        scale = ((size.height - frame.getInsets().bottom - frame.getInsets().top) * 1.0)
                / LayoutConstants.WINDOW_BOUNDS_ALT.height;

        Dimension adjustedSize = new Dimension(size.width
                - frame.getInsets().left - frame.getInsets().right,
                size.height - frame.getInsets().top - frame.getInsets().bottom);
        // adjustedSize is the content area; pack adds the insets back around it.
        setSize2(adjustedSize);

        // The layout, the saved zoom factor and each listener receive the new values in this
        // order.
        layout.setSize(adjustedSize);
        settings.setZoomFactor(scale);
        for (Iterator iter = listeners.iterator(); iter.hasNext();)
        {
            ScaleListener sl = (ScaleListener) iter.next();
            sl.onScaleChanged(scale);
        }
    }

    /**
     * Change the cursor based on mouse movements.
     * 
     * @param event
     */
    private void updateCursor(AWTEvent event)
    {
        MouseEvent e = (MouseEvent) event;
        Point mousePos = getRelativeMouse();
        // The corner is tested first because its 24-pixel zone overlaps the 8-pixel edge zones. A
        // point near the bottom edge is caught before isNearEdge, so RIGHT means near the right
        // edge only.
        if (isNearCorner(mousePos))
        {
            frame.setCursor(CORNER_CURSOR);
            resizeZone = ResizeEdge.CORNER;
        }
        else if (isNearBottom(mousePos))
        {
            frame.setCursor(BOTTOM_CURSOR);
            resizeZone = ResizeEdge.BOTTOM;
        }
        else if (isNearEdge(mousePos))
        {
            frame.setCursor(RIGHT_CURSOR);
            resizeZone = ResizeEdge.RIGHT;
        }
        else
        {
            frame.setCursor(DEFAULT_CURSOR);
            resizeZone = ResizeEdge.NONE;
        }
    }

    private boolean isNearEdge(Point p)
    {
        // Distances are measured to the right and bottom edges in frame coordinates, so points
        // just outside the frame also count.
        double xDist = Math.abs((p.getX() - frame.getWidth()));
        double yDist = Math.abs((p.getY() - frame.getHeight()));
        return xDist < 8 || yDist < 8;
    }

    private boolean isNearBottom(Point p)
    {
        double yDist = Math.abs((p.getY() - frame.getHeight()));
        return yDist < 8;
    }

    private boolean isNearCorner(Point p)
    {
        double xDist = Math.abs((p.getX() - frame.getWidth()));
        double yDist = Math.abs((p.getY() - frame.getHeight()));
        return xDist < 24 && yDist < 24;
    }

    /**
     * Return the mouse coordinates relative to the origin of the frame.
     * 
     * @return Point
     */
    private Point getRelativeMouse()
    {
        // A hidden frame or an unknown pointer location yields (0, 0), the frame's top-left
        // corner.
        if (!frame.isVisible())
            return new Point(0, 0);

        Point mouseLoc = new PointerLocator().locate();
        if (mouseLoc == null)
            return new Point(0, 0);

        return new Point(mouseLoc.x - frame.getLocationOnScreen().x,
                mouseLoc.y - frame.getLocationOnScreen().y);
    }

    /**
     * @param listener
     */
    public void addScaleListener(ScaleListener listener)
    {
        // Duplicates are kept, so a listener added twice is notified twice.
        listeners.add(listener);
    }

    /**
     * @param expanded set the flag indicating whether the size is expanded.
     */
    public void setExpanded(boolean expanded)
    {
        this.largeDisplay = expanded;
    }

    /**
     * @return the flag indicating whether the size is expanded.
     */
    public boolean isExpanded()
    {
        return largeDisplay;
    }

    /**
     * Center the frame based on the given parent.
     * 
     * @param component
     */
    public void setLocationRelativeTo(Component component)
    {
        // A null component centers the frame on the screen.
        frame.setLocationRelativeTo(component);
    }

    /**
     * There are 4 states, both resizable, none resizable, only main frame
     * resizable, only the dialog resizable. For all these states, the mouse
     * will be added on gained focus and removed on lost focus. And, when the
     * resizable dialog is open, you must also set resizable to true if you gain
     * focus and false if you lose it. When setting resizable to false, we
     * always set the Cursor to DefaultCursor. When setting resizable to true
     * and none of the windows have the focus just ignore it, cuz we know it
     * will be added later on gained focus.
     */
    public void windowGainedFocus(WindowEvent event)
    {
        if (resizable)
            Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    /**
     * Stops listening to the mouse and resets the cursor.
     */
    public void windowLostFocus(WindowEvent event)
    {
        if (resizable)
        {
            // The zone is reset so that a drag after focus returns does not reuse a stale zone.
            Toolkit.getDefaultToolkit().removeAWTEventListener(this);
            resizeZone = ResizeEdge.NONE;
            frame.setCursor(DEFAULT_CURSOR);
        }
    }

    /**
     * Set the window location.
     */
    public void setLocation(Point point)
    {
        frame.setLocation(point.x, point.y);
    }

    /**
     * @return the window location.
     */
    public Point getLocation()
    {
        return new Point(frame.getLocation());
    }

    /**
     * Set the height of the window, fitting the width to it.
     */
    public void setHeight(int height)
    {
        applyResize(createSizer().fitToHeight(height));
    }

    /**
     * Create a size calculator to make the known size. This takes into account
     * the large display flag.
     * 
     * @return
     */
    private SizeCalculator createSizer()
    {
        int max = 256;
        int min = 13;
        // With a large display the minimum is raised to equal the maximum, 256.
        if (largeDisplay)
            min = max;

        // An arranger, when given, supplies the available size; otherwise the whole screen size is
        // used.
        Dimension strongArm = (screenSizeProvider != null) ? screenSizeProvider
                .sizeOf(this)
                : Toolkit.getDefaultToolkit().getScreenSize();

        return new SizeCalculator(LayoutConstants.WINDOW_BOUNDS_ALT.width,
                LayoutConstants.WINDOW_BOUNDS_ALT.height, min, max, strongArm,
                frame.getInsets());
    }

    /**
     * @return the height of the frame.
     */
    public int getHeight()
    {
        return frame.getHeight();
    }

    /**
     * @return the current scale of the object.
     */
    public double getScale()
    {
        return scale;
    }

    /**
     * Compute the width of the frame based on a height for display. This will
     * correspond roughly to the height if we were to set height directly.
     * 
     * @param height
     * @return int
     */
    public int widthForHeight(int height)
    {
        // For example, with a base of 800 by 600, height 630, 30 vertical and 10 horizontal
        // insets, and no large display: 800 + 13 + 10 = 823.
        int availableHeight = height - getInsets().bottom - getInsets().top;
        int desiredContentWidth = LayoutConstants.WINDOW_BOUNDS_ALT.width;
        int insetWidth = getInsets().right + getInsets().left;
        int hieghtWithScale = largeDisplay ? 256 : 13;
        return (int) Math.floor(desiredContentWidth * 1.0d * availableHeight
                / LayoutConstants.WINDOW_BOUNDS_ALT.height)
                + hieghtWithScale + insetWidth;
    }

    /**
     * @param height not used
     * @return the scale offset of the frame.
     */
    public int scaleFor(int height)
    {
        // Returns 243 with a large display, 0 otherwise; the argument is ignored.
        int result = 243;
        if (largeDisplay == false)
            result = 0;
        return result;
    }

    /**
     * @return insets of the object using the raw frame.
     */
    public Insets getInsets()
    {
        return frame.getInsets();
    }
}
