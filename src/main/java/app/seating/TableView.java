/*
 * Panel that draws the table and one Seat per seat index. initLayout builds it from a SeatLayout
 * and must run before any other call. The focus, unfocus, reset and dim methods each pass one
 * event to a seat's state. A seat that enters highlight reports back here, and its array index
 * goes to the callback as text. setZoom rescales the panel, the seats and the table image panel
 * together.
 */
package app.seating;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import app.animation.AnimationFactory;
import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.LayoutConstants;
import app.layout3.ClassificationPosition;
import app.records.SeatIndex;
import app.tabs.buttons.ImagePanel;
import app.tabs.keys.ButtonSkin;

public class TableView extends BasePanel implements ActionListener {
	Seat[] seats;
	private ActionHandler callback;
	private ImagePanel backdrop;
	private SeatLayout layout2;

	public TableView(ComponentBuilder componentFactory) {
		super(false, componentFactory, new DefaultButtonFactory());
	}

	public void setCallback(ActionHandler callback) {
		this.callback = callback;
	}

	public void initLayout(SeatLayout layout, boolean isWindow, AnimationFactory animPack) {
		layout2 = layout;
		setBounds(LayoutConstants.WINDOW_BOUNDS_ALT);
		setBackgroundImage(layout2.getBackgroundImage());
		backdrop = getComponentBuilder().createImagePanel(layout2.getSeatImage(), layout2.getTableBounds());
		add(backdrop);
		// Add seat containers according to factory settings, and counts.
		seats = new Seat[SeatIndex.count()];
		for (int i = 0; i < seats.length; i++) {
			Rectangle seatBounds = layout2.getSeatBounds(i);
			Image overlay = layout2.getSeatImage(i);
			ButtonSkin picture = layout2.getSeatPicture(i);
			ClassificationPosition layer = layout2.getSeatLayer(i);
			// isWindow makes every seat keep its button hidden; this view is the listener a
			// highlighted seat notifies.
			seats[i] = new Seat(seatBounds, overlay, picture, layer, isWindow, getComponentBuilder(), animPack);
			seats[i].setListener(this);
			// Add reservations on top of table to allow buttons to cover the layout image.
			addOnTop((Component) seats[i]);
		}
		// Bring seat 8 to the top of the z-order so its states are drawn over the others.
		setComponentZOrder(seats[8], 0);
	}

	/**
	 * Sends dimmed, which every state except active turns into the active state.
	 */
	public void focusSeat(int index) {
		seats[index].applyDimmed();
	}

	/**
	 * Sends pending, which moves reserved, animated, empty and highlight seats to the dimmed
	 * state.
	 */
	public void unfocusSeat(int index) {
		seats[index].applyPending();
	}

	/**
	 * Sends animated, which moves every state except empty to the empty state.
	 */
	public void resetSeat(int index) {
		seats[index].applyAnimated();
	}

	/**
	 * Sends reserved, which moves active, dimmed, empty and highlight seats to the reserved state.
	 */
	public void dimSeat(int index) {
		seats[index].applyReserved();
	}

	/**
	 * Sets the chosen seat to full alpha and the others to 0.4, then a one-shot timer runs
	 * ResetAction after delay ms. Each call starts its own timer. A seat in the animated state
	 * overwrites its alpha on the next tick.
	 */
	public void highlightSeat(int index, int delay) {
		setBufferedPaint(true);
		for (int i = 0; i < seats.length; i++) {
			if (i == index)
				seats[i].setBackdropAlpha(1f);
			else
				seats[i].setBackdropAlpha(.4f);
		}
		Timer timer = new Timer(delay, new ResetAction(this));
		timer.setRepeats(false);
		timer.start();
		repaint();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The source is the Seat from notifyListener; SeatingScreen parses this text back with
		// Integer.valueOf.
		String seat = String.valueOf(indexOfSeat(e.getSource()));
		callback.onAction(seat);
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D ga = (Graphics2D) g;
		ga.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		ga.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		super.paintComponent(ga);
	}

	@Override
	public void setZoom(double zoom) {
		super.setZoom(zoom);
		scaleBounds(zoom);
		scaleSeats(zoom);
		scaleBackdrop(zoom);
	}

	/**
	 * Width rounds up and height truncates, matching the rounding in Seat and SeatLayout.
	 */
	private void scaleBounds(double zoom) {
		// Cover bgimg position changing with zoom.
		setBounds(0, 0, (int) Math.ceil(LayoutConstants.WINDOW_BOUNDS_ALT.width * zoom),
				(int) (LayoutConstants.WINDOW_BOUNDS_ALT.height * zoom));
		setOffset(layout2.mapPosition(zoom));
	}

	private void scaleSeats(double zoom) {
		for (int i = 0; i < seats.length; i++) {
			Point position = layout2.getScaledSeatPosition(zoom, i);
			seats[i].setLocation(position);
			seats[i].scaleTo(zoom);
		}
	}

	private void scaleBackdrop(double zoom) {
		backdrop.setLocation(layout2.mapAltPosition(zoom));
		backdrop.setScale(layout2.mapScale(zoom));
	}

	private int indexOfSeat(Object o) {
		for (int i = 0; i < seats.length; i++)
			if (o.equals(seats[i]))
				return i;
		throw new RuntimeException("Action source not found - cant return a valid seat.");
	}
}
