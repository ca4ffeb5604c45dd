/*
 * Wraps a body component under a header supplied by a CollapseHost, in a BorderLayout. It turns
 * vertical drags on the header into resizeBy calls on a ResizeListener, and turns minimize and
 * expand into resizeTo calls targeting the header size or the remembered open size. Each change of
 * preferred size re-derives a DisplayState and reports it to the host only when it differs. Header
 * mouse listeners are attached once the panel gains an ancestor and the listener reports it
 * resizable. From then on, adds and removes in its parent re-evaluate the state.
 */
package app.resizable;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

import pointer.PointerLocator;

/**
 * A panel that contains a header component and a body component. The contents of the panel can be minimized to just the
 * header. Dragging the header also signals to the parent that the panel can be resized up and down.
 */
public class CollapsiblePanel extends JPanel implements Collapsible, ContainerListener, HierarchyListener, MouseListener, MouseMotionListener, PropertyChangeListener {
	private JComponent body;
	private final PointerLocator pointerSource;
	/**
	 * Taken once from the body at construction; when true, applyState pins the panel's minimum and
	 * maximum either to the header size or to the full header-plus-body height.
	 */
	private Boolean fixedSize;
	private CollapseHost host;
	private DisplayState state;
	private Cursor resizeCursor;
	/**
	 * Last point from pointerSource; each drag step measures its delta against it and then
	 * replaces it, so movement is reported incrementally.
	 */
	private Point lastPoint;
	private ResizeListener resizeListener;
	private Boolean dragging;
	/**
	 * Size restored by expand; it starts as header plus body height and changes only through
	 * setOpenSize.
	 */
	private Dimension openSize;
	/**
	 * When true, updateState always yields STATIC.
	 */
	private boolean locked = false;

	public CollapsiblePanel(CollapseHost host, JComponent body, ResizeListener resizeListener, boolean locked) {
		this(host, body, resizeListener, new PointerLocator(), locked);
	}

	public CollapsiblePanel(CollapseHost host, JComponent body, ResizeListener resizeListener,
			PointerLocator pointerSource, boolean locked) {
		this.body = body;
		this.pointerSource = pointerSource;
		this.fixedSize = SizeChecks.isFixedSize(body);
		this.locked = locked;
		this.resizeListener = resizeListener;
		resizeCursor = new Cursor(Cursor.N_RESIZE_CURSOR);
		dragging = false;
		this.host = host;
		// The host receives this panel before getHeader is read. The header is then sized to the
		// body's width with equal preferred, minimum and maximum sizes, which makes it fixed size.
		host.attach(this);
		JComponent header = host.getHeader();
		header.setSize(body.getSize().width, header.getHeight());
		Dimension dimension = header.getSize();
		dimension.width = body.getWidth();
		header.setPreferredSize(dimension);
		header.setMinimumSize(dimension);
		header.setMaximumSize(dimension);
		dimension = body.getSize();
		body.setPreferredSize(dimension);
		setSize(body.getWidth(), body.getHeight() + header.getHeight());
		// This goes through the overridden setPreferredSize, so the first DisplayState is computed
		// during construction; since this.state is still null, the host is notified.
		setPreferredSize(getSize());
		// The panel may shrink to the header alone, which is the minimized size.
		setMinimumSize(header.getSize());
		openSize = getSize();
		setLayout(new BorderLayout());
		add(header, BorderLayout.NORTH);
		add(body, BorderLayout.CENTER);
		// A fixed-size body makes the whole panel fixed at header plus body height.
		if (fixedSize) {
			body.setMaximumSize(body.getSize());
			setMinimumSize(getSize());
			setMaximumSize(getSize());
		}
		// Both listeners remove themselves after their first useful event.
		addPropertyChangeListener("ancestor", this);
		addHierarchyListener(this);
	}

	private void lockSize(Dimension dimension) {
		setMinimumSize(dimension);
		setMaximumSize(dimension);
	}

	@Override
	public void setPreferredSize(Dimension dimension) {
		// A preferred size equal to the header's size is read as minimized, any other as open.
		Boolean minimizing = dimension.equals(host.getHeader().getSize());
		super.setPreferredSize(dimension);
		updateState(minimizing);
	}

	public void setOpenSize(Dimension dimension) {
		openSize = dimension;
	}

	private void updateState(Boolean minimizing) {
		DisplayState state = DisplayState.STATIC;
		// STATIC when locked or when the listener's collection holds no other resizable component
		// to trade height with.
		if (!locked && resizeListener.hasOtherResizable(this))
			state = minimizing ? DisplayState.MINIMIZED : DisplayState.OPEN;
		applyState(state);
	}

	private void applyState(DisplayState state) {
		if (state != this.state) {
			this.state = state;
			host.updateDisplay(this.state);
		}
		// For a fixed-size body the panel is pinned to the header size when minimized, and
		// otherwise to the header maximum height plus the body maximum height, at the current
		// maximum width. Example: header max 20 and body max 100 give minimum and maximum height
		// 120.
		if (fixedSize) {
			Dimension size;
			if (state == DisplayState.MINIMIZED)
				size = host.getHeader().getSize();
			else {
				size = getMaximumSize();
				size.height = host.getHeader().getMaximumSize().height + body.getMaximumSize().height;
			}
			lockSize(size);
		}
	}

	public void mouseClicked(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e) {
		// A drag starts only when pointerSource yields a point; deltas are computed from these
		// points, not from event coordinates.
		Point point = pointerSource.locate();
		if (point != null) {
			dragging = true;
			lastPoint = point;
		}
	}

	public void mouseReleased(MouseEvent e) {
		// The resize cursor stays if the release is over the header; confirmSize is sent on every
		// release, whether or not anything moved.
		if (!isOverHeader(e))
			setResizeCursor(false);
		dragging = false;
		resizeListener.confirmSize();
	}

	public void mouseEntered(MouseEvent e) {
		setResizeCursor(true);
	}

	public void mouseExited(MouseEvent e) {
		// While dragging, the resize cursor is kept even after the pointer leaves the header.
		if (!dragging)
			setResizeCursor(false);
	}

	public void mouseDragged(MouseEvent e) {
		Point point = pointerSource.locate();
		if (point != null) {
			int delta = point.y - lastPoint.y;
			Boolean isOverHeader = isOverHeader(e);
			// Event coordinates are relative to the header, because the listeners are added to it.
			// Example: with diff -10 (ten pixels above), delta -3 gives 13 > 10 and is followed,
			// while delta +3 gives 7 and is ignored.
			int diff = e.getY() - host.getHeader().getY();
			/* Outside the header, only drags that move further away from it are followed. */
			Boolean isFocus = isOverHeader || (!isOverHeader && Math.abs(diff + delta) > Math.abs(diff));
			if (delta != 0 && isFocus)
				resizeListener.resizeBy(this, delta);
			// lastPoint advances even when a step is ignored, so skipped movement is not replayed
			// later.
			lastPoint = point;
		}
	}

	public void mouseMoved(MouseEvent e) {

	}

	private void setResizeCursor(Boolean set) {
		if (set)
			setCursor(resizeCursor);
		else
			setCursor(null);
	}

	public void minimize() {
		// The header's preferred size is the minimized target; the new size is then confirmed as a
		// user size.
		resizeListener.resizeTo(this, host.getHeader().getPreferredSize());
		resizeListener.confirmSize();
	}

	public void expand() {
		// Restores openSize, which is the full construction size unless setOpenSize changed it.
		resizeListener.resizeTo(this, openSize);
		resizeListener.confirmSize();
	}

	private Boolean isOverHeader(MouseEvent e) {
		return host.getHeader().contains(e.getPoint());
	}

	private void refreshState() {
		// Here minimized is judged from the current size, not the preferred size.
		updateState(getSize().equals(host.getHeader().getSize()));
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// A null old value means the panel has just gained an ancestor. When added through
		// ResizablePanel.addComponent, the panel is already in the strategy's list, so isResizable
		// can see its neighbours. The listener then removes itself, so headers get mouse listeners
		// at most once.
		if (evt.getOldValue() == null) {
			if (resizeListener.isResizable(this)) {
				host.getHeader().addMouseListener(this);
				host.getHeader().addMouseMotionListener(this);
			}
			removePropertyChangeListener("ancestor", this);
		}
	}

	public void hierarchyChanged(HierarchyEvent e) {
		// Once parented, the panel follows its parent's adds and removes, so a sibling appearing
		// or leaving re-evaluates whether other resizables exist.
		if (getParent() != null) {
			getParent().addContainerListener(this);
			removeHierarchyListener(this);
			refreshState();
		}
	}

	public void componentAdded(ContainerEvent e) {
		refreshState();
	}

	public void componentRemoved(ContainerEvent e) {
		refreshState();
	}
}
