/*
 * Builds a TableView from a TableLayout config in one of two arrangements, standard or plates.
 * Each creator gathers the background and table images, three zoom mappers and five maps filled
 * for each seat index below SeatIndex.count(). It packs them into a SeatLayout and passes that to
 * createView, which adds the stored window flag and animation factory. Both creators share the
 * table image, its bounds and the logo positions and scales. They differ in background, panel
 * offset, button skins, seat overlays and the small and large seat positions.
 */
package app.seating;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import app.animation.AnimationFactory;
import app.context.ComponentBuilder;
import app.graphics.GeometryConverter;
import app.layout3.ClassificationPosition;
import app.layout3.ClassificationScale;
import app.menu.model.TableLayout;
import app.records.SeatIndex;
import app.table2.TableLayoutFactory;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import ui.button.ButtonPane;

public class TableViewFactory extends TableLayoutFactory {
	private TableLayout config;
	/**
	 * Passed to TableView.initLayout as isWindow; when true, every seat keeps its button hidden.
	 */
	private boolean flag;
	private ComponentBuilder screenContext;
	private AnimationFactory theme;

	public TableViewFactory(TableLayout config, boolean flag, ComponentBuilder screenContext,
			AnimationFactory theme) {
		this.config = config;
		this.flag = flag;
		this.screenContext = screenContext;
		this.theme = theme;
	}

	@Override
	protected TableView createNormalLayout() {
		BufferedImage back = config.background.image;
		BufferedImage seat = config.tableLogo.image;
		Rectangle tableBounds = GeometryConverter.imageRectangleOf(config.tableLogo);
		// All three anchors are the origin; this becomes SeatLayout's positionMapper, which
		// TableView.scaleBounds uses as the panel offset.
		ClassificationPosition pLayer = new ClassificationPosition(new Point(0, 0), new Point(0, 0), new Point(0, 0));
		Point p1 = config.smallTable.smallLogo.position;
		Point p2 = config.tableLogo.position;
		Point p3 = config.largeTable.largeLogo.position;
		// Anchors in small, standard, large order; this becomes pAlt, which places the table image
		// panel in TableView.scaleBackdrop.
		ClassificationPosition pLayer2 = new ClassificationPosition(p1, p2, p3);
		double s1 = config.smallTable.smallLogo.scale;
		double s2 = config.tableLogo.scale;
		double s3 = config.largeTable.largeLogo.scale;
		// Same order; SeatLayout.mapScale uses it to scale the table image panel.
		ClassificationScale sLayer = new ClassificationScale(s1, s2, s3);

		Map seatBounds = new HashMap();
		Map seatImages = new HashMap();
		Map seatPictures = new HashMap();
		Map seatLayers = new HashMap();
		Map seatScaledPositions = new HashMap();
		// Keys are autoboxed ints, matching SeatLayout's get(i); the casts throw
		// ClassCastException if a config list holds another widget type.
		for (int i = 0; i < SeatIndex.count(); i++) {
			// Bounds, overlay image and seatLayers location all come from the same avatar widget;
			// getScaledSeatPosition later reads that location.
			seatBounds.put(i, GeometryConverter.imageRectangleOf((ImageWidget) config.avatars.get(i)));
			seatImages.put(i, ((ButtonPane) config.userInterface.seatButtons.get(i)).button);
			seatPictures.put(i, ((ImageWidget) config.avatars.get(i)).image);
			seatLayers.put(i, ((ImageWidget) config.avatars.get(i)).position);
			Point sp1 = ((BaseWidget) config.smallTable.smallAvatars.get(i)).position;
			Point sp2 = ((ButtonPane) config.userInterface.seatButtons.get(i)).position;
			Point sp3 = ((BaseWidget) config.largeTable.largeAvatars.get(i)).position;
			// The middle anchor is the seat button's own position, between the small and large
			// avatar positions; Seat places its button from this.
			seatScaledPositions.put(i, new ClassificationPosition(sp1, sp2, sp3));
		}
		SeatLayout seating = new SeatLayout(back, seat, seatBounds, tableBounds, pLayer, pLayer2, sLayer, seatImages,
				seatPictures, seatLayers, seatScaledPositions);
		return createView(seating);
	}

	@Override
	protected TableView createPlatesLayout() {
		BufferedImage back = config.platesTable.background.image;
		BufferedImage seat = config.tableLogo.image;
		Rectangle tableBounds = GeometryConverter.imageRectangleOf(config.tableLogo);
		// Here the panel offset follows the plates background positions for the small, standard
		// and large tables.
		ClassificationPosition pLayer = new ClassificationPosition(config.platesTableSmall.background.position,
				config.platesTable.background.position, config.platesTableLarge.background.position);
		Point p1 = config.smallTable.smallLogo.position;
		Point p2 = config.tableLogo.position;
		Point p3 = config.largeTable.largeLogo.position;
		ClassificationPosition pLayer2 = new ClassificationPosition(p1, p2, p3);
		double s1 = config.smallTable.smallLogo.scale;
		double s2 = config.tableLogo.scale;
		double s3 = config.largeTable.largeLogo.scale;
		ClassificationScale sLayer = new ClassificationScale(s1, s2, s3);

		Map seatBounds = new HashMap();
		Map seatImages = new HashMap();
		Map seatPictures = new HashMap();
		Map seatLayers = new HashMap();
		Map seatScaledPositions = new HashMap();
		for (int i = 0; i < SeatIndex.count(); i++) {
			seatBounds.put(i, GeometryConverter.imageRectangleOf((ImageWidget) config.avatars.get(i)));
			seatImages.put(i, ((ButtonPane) config.platesTable.buttonPanel.buttons.get(i)).button);
			// This arrangement has no overlay image, so each Seat's backdrop panel gets null as
			// its image.
			seatPictures.put(i, null);
			seatLayers.put(i, ((ImageWidget) config.avatars.get(i)).position);
			Point sp1 = ((BaseWidget) config.platesTableSmall.avatars.get(i)).position;
			Point sp2 = ((ButtonPane) config.platesTable.buttonPanel.buttons.get(i)).position;
			Point sp3 = ((BaseWidget) config.platesTableLarge.avatars.get(i)).position;
			seatScaledPositions.put(i, new ClassificationPosition(sp1, sp2, sp3));

		}

		SeatLayout layout3 = new SeatLayout(back, seat, seatBounds, tableBounds, pLayer, pLayer2, sLayer, seatImages,
				seatPictures, seatLayers, seatScaledPositions);
		return createView(layout3);
	}

	/**
	 * Shared by both creators; the returned view already has initLayout applied.
	 */
	private TableView createView(SeatLayout layout3) {
		TableView view = new TableView(screenContext);
		view.initLayout(layout3, flag, theme);
		return view;
	}
}
