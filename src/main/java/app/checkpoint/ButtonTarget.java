/*
 * Abstracts the panel that ButtonLayout sizes and fills with one button.
 */
package app.checkpoint;

import java.awt.Rectangle;

interface ButtonTarget {

	public abstract void configure(Rectangle bounds);

	public abstract void addButton(Rectangle bounds, String caption);
}
