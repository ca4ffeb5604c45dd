/*
 * Checks that a card slid to a point keeps that location after a later setScale(1), comparing it
 * with an equally sized card moved there directly.
 */
package app.table3;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Point;

import org.junit.Test;

public class CardSlideActionTest {

	@Test
	public void slideStartKeepsItsPlaceWhenTheCardIsScaled() {
		CardView card = new CardView(null);
		card.setCardSize(new Dimension(40, 60));
		CardView expected = new CardView(null);
		expected.setCardSize(new Dimension(40, 60));
		expected.moveTo(new Point(100, 100));

		new CardSlideAction(null, card, new Point(100, 100)).run();
		card.setScale(1);

		assertEquals(expected.getLocation(), card.getLocation());
	}
}
