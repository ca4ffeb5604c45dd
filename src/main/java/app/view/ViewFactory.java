/*
 * Builds SeatComponent instances for two table layouts from a TableLayout model. Each builder
 * reads the button image and its bounds, and takes the scale of the first widget in the small,
 * normal and large lists to make a ClassificationScale. It maps each seat index, plus the DEFAULT
 * index, to a ClassificationPosition made from the matching small, normal and large points. wrap
 * then hands the resulting SeatFrame to a new SeatComponent together with the shared surface and
 * animation objects.
 */
package app.view;

import app.animation.AnimationFactory;
import app.animation.AnimationRunner;
import app.context.ComponentBuilder;
import app.graphics.GeometryConverter;
import app.layout3.ClassificationPosition;
import app.layout3.ViewSeatIndex;
import app.layout3.ClassificationScale;
import app.menu.model.TableLayout;
import app.table2.TableLayoutFactory;
import app.tabs.keys.BaseWidget;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewFactory extends TableLayoutFactory {

	private TableLayout model;

	private ComponentBuilder surface;

	private AnimationFactory animator;

	private AnimationRunner listener;

	public ViewFactory(TableLayout model, ComponentBuilder surface, AnimationFactory animator,
						AnimationRunner listener) {
		this.model = model;
		this.surface = surface;
		this.animator = animator;
		this.listener = listener;
	}

	@Override
	protected SeatComponent createNormalLayout() {
		BufferedImage img = model.dealerButtonPic.image;
		Rectangle bounds = GeometryConverter.imageRectangleOf(model.dealerButtonPic);
		// Only the first widget's scale in each list is used, so all seats of one size share a
		// single scale. Each list must be non-empty, or get(0) throws.
		double smallScale = ((BaseWidget) model.smallTable.dealerButtons.get(0)).scale;
		double largeScale = ((BaseWidget) model.largeTable.largeDealerButtons.get(0)).scale;
		double scale = ((BaseWidget) model.dealerButton.get(0)).scale;
		// ClassificationScale takes the small, normal and large scales in that order.
		ClassificationScale transform = new ClassificationScale(smallScale, scale, largeScale);
		Map positions = new HashMap();
		Point centralPos = model.tableCenter.position;
		Point leftPos = model.smallTable.defaultButton.position;
		Point rightPos = model.largeTable.largeDefaultButton.position;
		// The DEFAULT entry uses the table centre as its normal point and the default-button
		// points of the small and large tables as its other two points.
		positions.put(new Integer(ViewSeatIndex.DEFAULT.getIndex()), new ClassificationPosition(
			leftPos, centralPos, rightPos));
		List centralPositions = model.dealerButton;
		// The normal list sets the seat count, and seat i takes the i-th entry of the small and
		// large lists too, so those lists need at least as many entries. For example, 10 normal
		// widgets create keys 0 through 9.
		for (int seat = 0; seat < centralPositions.size(); seat++) {
			Point central = ((BaseWidget) centralPositions.get(seat)).position;
			Point left = ((BaseWidget) model.smallTable.dealerButtons.get(seat)).position;
			Point right = ((BaseWidget) model.largeTable.largeDealerButtons.get(seat)).position;
			positions.put(new Integer(seat), new ClassificationPosition(left, central, right));
		}
		SeatFrame frame = new SeatFrame(img, bounds, transform, positions);
		return wrap(frame);
	}

	@Override
	protected SeatComponent createPlatesLayout() {
		BufferedImage img = model.dealerButtonPic.image;
		Rectangle bounds = GeometryConverter.imageRectangleOf(model.dealerButtonPic);
		// This layout scales from the plate-button lists instead of the dealer-button lists. Its
		// DEFAULT entry still uses the table centre and the small and large tables' default-button
		// points.
		double smallScale = ((BaseWidget) model.platesTableSmall.plateButtons.get(0)).scale;
		double largeScale = ((BaseWidget) model.platesTableLarge.plateButtons.get(0)).scale;
		double scale = ((BaseWidget) model.platesTable.plateButtons.get(0)).scale;
		ClassificationScale transform = new ClassificationScale(smallScale, scale, largeScale);
		Map positions = new HashMap();
		Point centralPos = model.tableCenter.position;
		Point leftPos = model.smallTable.defaultButton.position;
		Point rightPos = model.largeTable.largeDefaultButton.position;
		positions.put(new Integer(ViewSeatIndex.DEFAULT.getIndex()), new ClassificationPosition(
			leftPos, centralPos, rightPos));
		List centralPositions = model.platesTable.plateButtons;
		// Seats follow the plate-button list of the normal plates table, and the small and large
		// plates tables supply the matching i-th points.
		for (int seat = 0; seat < centralPositions.size(); seat++) {
			Point central = ((BaseWidget) centralPositions.get(seat)).position;
			Point left = ((BaseWidget) model.platesTableSmall.plateButtons.get(seat)).position;
			Point right = ((BaseWidget) model.platesTableLarge.plateButtons.get(seat)).position;
			positions.put(new Integer(seat), new ClassificationPosition(left, central, right));
		}
		SeatFrame frame = new SeatFrame(img, bounds, transform, positions);
		return wrap(frame);
	}

	/**
	 * Every SeatComponent built here shares the same surface, animation factory and runner.
	 */
	private SeatComponent wrap(SeatFrame frame) {
		return new SeatComponent(surface, frame, animator, listener);
	}

}
