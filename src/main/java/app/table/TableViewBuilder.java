/*
 * Builds the TablePanel for the plate layout and the normal layout from configuration. For each
 * seat, three configured positions (small widget, seat and large widget) are moved by that seat's
 * offset from the ViewFactory and paired with their scales. The positions and scales are then
 * combined with the common config into a TableLayout, and a TablePanel is built around it.
 */
package app.table;

import app.animation.AnimationFactory;
import app.animation.AnimationRunner;
import app.context.ComponentBuilder;
import app.layout3.ClassificationPosition;
import app.layout3.ClassificationScale;
import app.table2.TableLayoutFactory;
import app.tabs.keys.BaseWidget;
import app.ui.layout3.GuiLayout;
import app.ui.seat.PlayerSeatPane;
import definitions.ConfigDefinitions;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * Builder for different table views.
 */
public class TableViewBuilder extends TableLayoutFactory {

	private ComponentBuilder uiContext;
	private ViewFactory seatMapper;
	private final app.menu.model.TableLayout tableConfig;
	private final GuiLayout tableState;
	private AnimationFactory actionSink;
    private final AnimationRunner eventBus;

	public TableViewBuilder(ConfigDefinitions config, ComponentBuilder builder, ViewFactory mapper, AnimationFactory actions, AnimationRunner events) {

		this.uiContext = builder;
		this.seatMapper = mapper;
		this.tableConfig = config.tableDefs;
		this.tableState = config.commonDefs;
		this.actionSink = actions;
        this.eventBus = events;
	}

	@Override
	protected TablePanel createPlatesLayout() {
		return buildViews(tableConfig.platesTable.playerInfos, tableConfig.platesTableSmall.playerInfoPositions,
				tableConfig.platesTableLarge.playerInfoPositions);
	}

	@Override
	protected TablePanel createNormalLayout() {
		return buildViews(tableConfig.playerInfos, tableConfig.smallTable.playerInfoPositions, tableConfig.largeTable.playerInfoPositions);
	}

	/**
	 * The three lists are read in parallel by index. widgets and largeWidgets need at least as
	 * many entries as seats, or get throws IndexOutOfBoundsException.
	 */
	private TablePanel buildViews(List seats, List widgets, List largeWidgets) {

		List positions = new ArrayList();
		List scales = new ArrayList();

		for (int i = 0; i < seats.size(); i++) {
			Point seatOffset = this.seatMapper.getSeatOffset(((PlayerSeatPane) (seats.get(i))).userNameBase);
			PlayerSeatPane seat = (PlayerSeatPane) seats.get(i);
			BaseWidget widget = (BaseWidget) widgets.get(i);
			BaseWidget largeWidget = (BaseWidget) largeWidgets.get(i);
			// Example: a widget at (100, 50) with a seat offset of (10, -5) is placed at (110,
			// 45). Each ClassificationPosition takes the points in the order widget, seat, large.
			Point widgetPoint = offsetPoint(widget.position, seatOffset);
			Point seatPoint = offsetPoint(seat.position, seatOffset);
			Point largePoint = offsetPoint(largeWidget.position, seatOffset);
			positions.add(new ClassificationPosition(widgetPoint, seatPoint, largePoint));
			scales.add(new ClassificationScale(widget.scale, seat.scale, largeWidget.scale));
		}

		return buildView(positions, scales);
	}

	/**
	 * Returns a copy of the first point moved by the second.
	 */
	private Point offsetPoint(Point a, Point b) {

		// The point is copied first, so translate leaves the configured position unchanged.
		Point result = new Point(a);
		result.translate(b.x, b.y);
		return result;
	}

	private TablePanel buildView(List positions, List scales) {

		TableLayout layout = new TableLayout(positions, tableState.playerCategories, tableConfig.playerInfos,
				tableState.uiRoot.selfIconGreen, scales);
		// The panel receives the UI builder, the seat mapper and both animation objects given to
		// this builder.
		return new TablePanel(layout, uiContext, seatMapper, actionSink, eventBus);
	}
}
