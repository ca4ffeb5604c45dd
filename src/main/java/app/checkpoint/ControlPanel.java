/*
 * Lists the widget-building calls CheckPointController makes on its view, plus setStatus for the
 * status text; CheckPointPanel implements it with Swing components.
 */
package app.checkpoint;

import java.awt.Rectangle;

interface ControlPanel {

	public abstract void configure(Rectangle bounds);

	public abstract void addRunButton(Rectangle bounds, String string);

	public abstract void addStepButton(Rectangle bounds, String string);

	public abstract void addSpeedSlider();

	public abstract void addFileButton(Rectangle bounds, String string);

	public abstract void addStatusLabel(Rectangle bounds, String string);

	public abstract void setStatus(String string);
}
