/*
 * Receives animated Point values as a ValueListener and moves the wrapped Swing component to each
 * one with setLocation. A value that is not a Point fails the cast in accept.
 */
package app.view;

import app.animation.ValueListener;

import java.awt.Point;

import javax.swing.JComponent;

final class ComponentPositioner implements ValueListener {

	private final JComponent component;

	public ComponentPositioner(JComponent component) {
		this.component = component;
	}

	public void moveTo(Point location) {
		component.setLocation(location);
	}

	public void accept(Object value) {
		moveTo((Point) value);
	}

}
