/*
 * Holds a column of components at one fixed size, with preferred, minimum and maximum all set from
 * the constructor's width and height. It acts as their ResizeListener by handing its ordered
 * component list to a ResizeStrategy. Each resize is followed by revalidate, so the layout
 * redistributes and repositions the children.
 */
package app.resizable;

import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ResizablePanel extends JPanel implements ResizeListener {
	/**
	 * Kept in addComponent order, which strategies treat as top-to-bottom order.
	 */
	private final List components = new ArrayList();
	private final LayoutManager layout;
	private final ResizeStrategy strategy;

	public ResizablePanel(int width, int height) {
		this(width, height, new DefaultResizeStrategy(), new StackLayout());
	}

	public ResizablePanel(int width, int height, ResizeStrategy strategy, LayoutManager layout) {
		this.strategy = strategy;
		this.layout = layout;
		setSize(width, height);
		setPreferredSize(getSize());
		setMinimumSize(getSize());
		setMaximumSize(getSize());
		setLayout(this.layout);
	}

	public void addComponent(JComponent component) {
		// Container.add without constraints does not inform a plain LayoutManager, so the
		// component is registered by hand. The list is filled before add, so the component's own
		// ancestor handling already finds itself in it.
		layout.addLayoutComponent(null, component);
		components.add(component);
		add(component);
	}

	public void resizeBy(JComponent component, int delta) {
		strategy.resizeBy(components, component, delta);
		revalidate();
	}

	public void resizeTo(JComponent component, Dimension dimension) {
		strategy.resizeTo(components, component, dimension);
		revalidate();
	}

	public Boolean isResizable(JComponent component) {
		return strategy.isResizable(components, component);
	}

	public Boolean hasOtherResizable(JComponent component) {
		return strategy.hasOtherResizable(components, component);
	}

	public void confirmSize() {
		// Both values are null, so Component.firePropertyChange does not suppress the event as
		// unchanged, and it fires on every call.
		firePropertyChange("USER_CONFIRMED_SIZE", null, null);
	}
}
