/*
 * Swing component for one seat, made of a backdrop image panel and a framed button and driven by a
 * state object. Callers use the apply methods, which pass one event to the current state. That
 * state picks the next one through the package-level switchTo methods, and setState runs the old
 * state's exit before the new state's enter. States change the view only through the three
 * visibility and alpha helpers. A button click applies active, and hovering the button applies
 * highlight and empty.
 */
package app.seating;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

import app.animation.AnimationFactory;
import app.context.ComponentBuilder;
import app.layout3.ClassificationPosition;
import app.tabs.buttons.ImagePanel;
import app.tabs.keys.ButtonSkin;

class Seat extends JComponent implements ActionListener {
	SeatState reservedState;
	SeatState animatedState;
	SeatState highlightState;
	SeatState emptyState;
	SeatState activeState;
	SeatState dimmedState;
	private SeatState currentState;
	private JButton button;
	private ImagePanel backdrop;
	private ActionListener listener;
	private boolean readOnly;
	private Rectangle baseBounds;
	private ClassificationPosition positions;

	public Seat(Rectangle bounds, Image overlay, ButtonSkin image, ClassificationPosition layer, boolean isWindow,
			ComponentBuilder factory, AnimationFactory animPack) {
		// When true, setButtonVisible keeps the button hidden whatever a state asks.
		readOnly = isWindow;
		initStates(animPack);
		initView(bounds, overlay, image, layer, factory);
		// The idle state lets the first setState call exit something; the seat then starts in the
		// reserved state, which shows its button.
		currentState = new IdleSeatState(this);
		setState(reservedState);
	}

	private void initStates(AnimationFactory animPack) {
		reservedState = new ReservedSeatState(this);
		animatedState = new AnimatedSeatState(this, animPack);
		highlightState = new HighlightSeatState(this);
		emptyState = new EmptySeatState(this);
		activeState = new ActiveSeatState(this);
		dimmedState = new DimmedSeatState(this);
	}

	private void initView(Rectangle bounds, Image backdropImage, ButtonSkin image, ClassificationPosition layer,
			ComponentBuilder factory) {
		baseBounds = bounds;
		positions = layer;
		setBounds(bounds);
		backdrop = new ImagePanel(backdropImage);
		backdrop.setSize(getWidth(), getHeight());
		backdrop.setVisible(false);
		addBackdrop(backdrop);
		button = factory.createFramedButton(image);
		// At this point the seat's location is still the bounds origin, so the button goes to the
		// layer's zoom-1 position relative to the seat.
		button.setLocation(scaledPoint(1));
		button.setVisible(false);
		button.addActionListener(this);
		button.addMouseListener(new SeatHoverListener(this));
		addBackdrop(button);
	}

	/**
	 * Turns a parent-relative point into seat coordinates: for a seat at (100, 50), the point
	 * (120, 80) becomes (20, 30).
	 */
	private Point toLocal(Point point) {
		Point p2 = getLocation();
		return new Point(point.x - p2.x, point.y - p2.y);
	}

	private void addBackdrop(JComponent component) {
		add(backdrop);
		setComponentZOrder(component, 0);
	}

	public void setListener(ActionListener listener) {
		this.listener = listener;
	}

	public void applyReserved() {
		currentState.reserved();
	}

	public void applyAnimated() {
		currentState.animated();
	}

	public void applyHighlight() {
		currentState.highlight();
	}

	public void applyEmpty() {
		currentState.empty();
	}

	public void applyActive() {
		currentState.active();
	}

	public void applyDimmed() {
		currentState.dimmed();
	}

	public void applyPending() {
		currentState.pending();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		applyActive();
	}

	void setState(SeatState state) {
		currentState.exit();
		currentState = state;
		currentState.enter();
	}

	void setButtonVisible(boolean b) {
		if (readOnly)
			button.setVisible(false);
		else
			button.setVisible(b);
	}

	void setBackdropVisible(boolean b) {
		backdrop.setVisible(b);
	}

	void setBackdropAlpha(float alpha) {
		backdrop.setAlpha(alpha);
	}

	/**
	 * Fires a SELECTED action whose source is this seat; TableView looks that source up in its
	 * array to get the seat index.
	 */
	void notifyListener() {
		if (listener == null)
			return;
		ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "SELECTED");
		listener.actionPerformed(e);
	}

	/**
	 * Enters animatedState, the pulsing one.
	 */
	void switchToReserved() {
		setState(animatedState);
	}

	void switchToActive() {
		setState(activeState);
	}

	void switchToHighlight() {
		setState(highlightState);
	}

	void switchToEmpty() {
		setState(emptyState);
	}

	void switchToDimmed() {
		setState(dimmedState);
	}

	/**
	 * Enters reservedState, which shows only the button.
	 */
	void switchToAnimated() {
		setState(reservedState);
	}

	/**
	 * TableView moves the seat before calling this, so scaledPoint subtracts the updated location
	 * when it places the button.
	 */
	public void scaleTo(double zoom) {
		backdrop.setScale(zoom);
		resizeSeat(zoom);
		Point position = scaledPoint(zoom);
		button.setLocation(position);
	}

	private Point scaledPoint(double zoom) {
		return toLocal(positions.positionAt(zoom));
	}

	private void resizeSeat(double zoom) {
		Rectangle effectiveBounds = new Rectangle(baseBounds);
		// Width rounds up and height truncates: a 75 by 75 seat at zoom 1.5 becomes 113 by 112.
		effectiveBounds.width = (int) Math.ceil(effectiveBounds.width * zoom);
		effectiveBounds.height = (int) (effectiveBounds.height * zoom);
		setSize(effectiveBounds.width, effectiveBounds.height);
	}
}
