package app.layout3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;

import org.junit.Test;

/**
 * Zooming the table window: every view places itself from its small, normal and large table
 * points, and scales itself from the three scales, by the current zoom.
 */
public class ClassificationPositionTest {

	private final ClassificationPosition seat = new ClassificationPosition(
			new Point(100, 40), new Point(200, 80), new Point(400, 160));

	@Test
	public void zoomOneGivesTheNormalTablePoint() {
		assertEquals(new Point(200, 80), seat.positionAt(1.0));
	}

	@Test
	public void zoomingInMovesTowardTheLargeTablePoint() {
		assertEquals(new Point(300, 120), seat.positionAt(1.5));
		assertEquals(new Point(400, 160), seat.positionAt(2.0));
	}

	@Test
	public void zoomingOutMovesTowardTheSmallTablePoint() {
		assertEquals(new Point(100, 40), seat.positionAt(0.65));
		Point between = seat.positionAt(0.825);
		assertTrue(between.x > 100 && between.x < 200);
	}

	@Test
	public void callersMayMoveTheReturnedPointWithoutChangingTheLayout() {
		seat.positionAt(1.0).translate(5, 5);
		assertEquals(new Point(200, 80), seat.positionAt(1.0));
	}

	@Test
	public void scaleFollowsTheZoomTheSameWay() {
		ClassificationScale scale = new ClassificationScale(0.5, 1.0, 2.0);
		assertEquals(1.0, scale.scaleAt(1.0), 1e-9);
		assertEquals(1.5, scale.scaleAt(1.5), 1e-9);
		assertEquals(0.5, scale.scaleAt(0.65), 1e-9);
	}
}
