package app.resizable;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * Objects in a collection that permits their sizes to be altered interface here to handle size changes, and to query
 * sizing data.
 */
public interface ResizeListener {

	/**
	 * Resize the specified component by changing sizes of the matching component and other resizeables in the
	 * collection.
	 */
	void resizeBy(JComponent component, int delta);

	/**
	 * Size the specified component to the desired size typically by changing sizes of other resizeables in the
	 * collection.
	 */
	void resizeTo(JComponent component, Dimension dimension);

	/** Whether a component in the collection can be resized. */
	Boolean isResizable(JComponent component);

	/** Whether a collection has at least one resizeable component excluding the specified one to ignore. */
	Boolean hasOtherResizable(JComponent ignore);

	/** Signal that the user has confirmed the current sizes. */
	void confirmSize();

}
