package app.resizable;

import java.awt.Component;
import java.awt.Dimension;
import java.util.List;

/**
 * Strategy for resizing a collection of components. A user resize by dragging a header is converted to resizes of
 * resizable components whether or not the header is associated with the resized component. A programmatic resize by
 * specifying a dimension is resized on the dimension's associated component.
 */
public interface ResizeStrategy {

	/** Resize the specified component to the specified dimension. */
	void resizeTo(List components, Component component, Dimension dimension);

	/** Resize a component in the collection by moving its associated divider by the specified delta. */
	void resizeBy(List components, Component component, int delta);

	/** Whether the component is resizable, i.e. resizable peers exist above it and at or below it. */
	Boolean isResizable(List components, Component component);

	/** Whether the collection has other resizable peers than the specified one to ignore. */
	Boolean hasOtherResizable(List components, Component ignore);
}
