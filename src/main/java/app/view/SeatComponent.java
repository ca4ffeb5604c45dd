/*
 * Hosts one ImagePanel on a BasePanel and moves it between seat points supplied by a SeatFrame.
 * The state field records the seat the panel rests at. animate slides the panel between two seat
 * points through a MoveAnimator. setZoom cancels any running move, resizes this panel to the
 * zoomed window bounds, and snaps the image to the current seat's point and scale.
 */
package app.view;

import app.animation.AnimationFactory;
import app.animation.AnimationRunner;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.LayoutConstants;
import app.layout3.ViewSeatIndex;
import app.tabs.buttons.ImagePanel;

import java.awt.Point;
import java.awt.Rectangle;

public class SeatComponent extends BasePanel {

	private ImagePanel seat;

	/**
	 * Seat the panel belongs at. It starts at DEFAULT, and animate updates it before the move
	 * plays, so a zoom change during a move snaps the panel to the destination seat.
	 */
	private ViewSeatIndex state = ViewSeatIndex.DEFAULT;

	private SeatFrame frame;

	private MoveAnimator animator;

	private AnimationRunner listener;

	public SeatComponent(ComponentBuilder surface, SeatFrame frame, AnimationFactory animationFactory,
						AnimationRunner listener) {
		super(false, surface, new DefaultButtonFactory());
		this.listener = listener;
		// listener must be assigned before init, because init passes it to the MoveAnimator.
		init(frame, animationFactory);
	}

	private void init(SeatFrame frame, AnimationFactory animationFactory) {
		Rectangle waitingListBounds = LayoutConstants.WINDOW_BOUNDS_ALT;
		setBounds(waitingListBounds);
		this.frame = frame;
		Rectangle btnBounds = this.frame.getBounds();
		// The initial placement uses zoom 1.0 at the DEFAULT seat's point.
		Point initialPos = frame.pointAt(1.0, state.getIndex());
		seat = new ImagePanel(this.frame.getImage());
		seat.setBounds(btnBounds);
		seat.setLocation(initialPos);
		seat.setVisible(true);
		add(seat);
		animator = new MoveAnimator(animationFactory, listener);
	}

	public void animate(ViewSeatIndex previousState, ViewSeatIndex currentState) {
		state = currentState;
		// Both endpoints pass the same hide2() value as the zoom argument of pointAt.
		Point from = this.frame.pointAt(hide2(), previousState.getIndex());
		Point to = this.frame.pointAt(hide2(), currentState.getIndex());
		animator.animate(seat, from, to);
	}

	@Override
	public void setZoom(double zoom) {
		super.setZoom(zoom);
		// For example, zoom 0.5 on a base width of 800 gives 400; the int cast drops any fraction.
		int zoomW = (int) (zoom * LayoutConstants.WINDOW_BOUNDS_ALT.width);
		int zoomH = (int) (zoom * LayoutConstants.WINDOW_BOUNDS_ALT.height);
		setBounds(0, 0, zoomW, zoomH);
		// The running move is cancelled before placeAt so that it stops feeding positions to the
		// panel.
		animator.cancel();
		placeAt(zoom);
		applyScale(zoom);
	}

	public void setAnimationEnabled(boolean enabled) {
		animator.setEnabled(enabled);
	}

	private void applyScale(double zoom) {
		double scale = frame.scale(zoom);
		seat.setScale(scale);
	}

	private void placeAt(double zoom) {
		seat.setLocation(frame.pointAt(zoom, state.getIndex()));
	}

}
