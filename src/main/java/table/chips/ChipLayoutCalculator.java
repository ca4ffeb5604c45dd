package table.chips;

import app.card.Card;
import app.frame.TransitionMath;
import app.layout3.ClassificationPosition;
import app.view.Locatable;
import game.rules.GameType;

import java.awt.Point;

/**
 * Computes chip positions and scales for the table.
 *
 */
public class ChipLayoutCalculator {

	private GameType tableConfig;
	private boolean showOnly;
	private Locatable potPositions;
	private ClassificationPosition[] seatPositions;
	private ClassificationPosition[] rightPositions;
	private ClassificationPosition[] leftPositions;
	private double scale = 1;

	/**
	 * Create an instance.
	 *
	 * @param showOnly        Should all chips be shown?
	 * @param scale           Window scale.
	 */
	public ChipLayoutCalculator(
			GameType tableConfig,
			Locatable potPositions,

			boolean showOnly,
			ClassificationPosition[] rightPositions,
			ClassificationPosition[] seatPositions,
			ClassificationPosition[] leftPositions,
			double scale) {
		this.tableConfig = tableConfig;
		this.potPositions = potPositions;
		this.showOnly = showOnly;
		this.seatPositions = seatPositions;
		this.rightPositions = rightPositions;
		this.leftPositions = leftPositions;
		this.scale = scale;
	}

	/**
	 * Determine a position for a card.
	 *
	 * @param card         The card.
	 * @param seat         Player's seat index.
	 * @param cardPosition Card position index.
	 * @return A position.
	 */
	public Point positionFor(Card card, int seat, int cardPosition) {
		// Compact cards (visible ones, or all cards when isShown() is true) use seatPositions with
		// 16 px spacing. The others use rightPositions with 4 px spacing.
		if (isCompact(card)) {
			return centeredSeatPosition(seat, cardPosition);
		} else {
			return rightSeatPosition(seat, cardPosition);
		}
	}

	/**
	 * Look up a chip position, for a given seat.
	 *
	 * @param seat Player's seat number.
	 * @return The position to use.
	 */
	public Point positionAt(int seat) {
		return rightSeatPosition(seat, 0);
	}

	/**
	 * Look up a chip offset, for a given seat.
	 *
	 * @param seat Player's seat number.
	 * @return The offset to use.
	 */
	public int offsetFor(int seat) {
		// The result is -10 except in seven-card stud for seats outside 2–5, which get -18.
		if (isMiddleSeat(seat) || !tableConfig.isSevenCardStud()) {
			return -10;
		} else {
			return -18;
		}
	}

	/**
	 * Get a chip position, for a given seat.
	 *
	 * @param seat Player's seat number.
	 * @return The position to use.
	 */
	public Point seatPosition(int seat, int chipIndex) {
		// This reads leftPositions, not seatPositions.
		return offsetPosition(leftPositions[seat], chipIndex);
	}

	public Point rightSeatPosition(int seat, int chipIndex) {
		return offsetPosition(rightPositions[seat], chipIndex);
	}

	/**
	 * Get pot position.
	 */
	public Point potPosition() {
		return potPositions.position();
	}

	/**
	 * Get a chip scale.
	 *
	 * @return A chip scale.
	 */
	public double scaleFor(Card card) {
		return chipScale(isCompact(card));
	}

	/**
	 * Look up a chip scale.
	 *
	 * @param compact Use a compact chip size?
	 * @return A chip scale.
	 */
	public double chipScale(boolean compact) {
		// Compact gives base 1.0, small 0.7 and large 1.5. Non-compact gives small base*0.9 and
		// large base*2.0. The current scale picks a value between them.
		double base = compact ? 1.0 : 0.3499999940395355;
		double baseSmall = base * (compact ? 0.7 : 0.9);
		double baseLarge = base * (compact ? 1.5 : 2.0);
		return TransitionMath.interpolate(baseSmall, base, baseLarge, scale);
	}

	/**
	 * Should a compact chip size be used.
	 *
	 * @param card The card to visualize.
	 * @return Return true, to use a compact size.
	 */
	public boolean isCompact(Card card) {
		return card.isVisible() || isShown();
	}

	/**
	 * Should all chips be shown?
	 *
	 * @return Return true, to show all chips.
	 */
	public boolean isShown() {
		return showOnly || tableConfig.isSevenCardStud();
	}

	/**
	 * Set new scale.
	 *
	 * @param scale Scale to set.
	 */
	public void setScale(double scale) {
		this.scale = scale;
	}

	/**
	 * Determine a position inside a seat.
	 *
	 * @param seat         Player's seat index.
	 * @param cardPosition Card position index.
	 * @return A position.
	 */
	private Point centeredSeatPosition(int seat, int cardPosition) {
		Point position = seatPositions[seat].positionAt(scale);
		// Spacing grows with scale but never drops below 16 px per position. Position 2 gives
		// max(32, 16) = 32 at scale 0.5 and max(32, 48) = 48 at scale 1.5.
		int offsetX = Math.max(
				cardPosition * 16,
				(int) Math.ceil(cardPosition * 16 * scale));
		int offsetY = 0;
		// The card position, not the seat, is tested here, so in seven-card stud positions 2–5 are
		// raised 8 px.
		if (isMiddleSeat(cardPosition)) {
			offsetY = -8;
		}

		Point offsetPosition = new Point(position);
		offsetPosition.translate(offsetX, offsetY);
		return offsetPosition;
	}

	/**
	 * Return offset based position.
	 *
	 * @param cardPosition Card position index.
	 * @return A position.
	 */
	private Point offsetPosition(ClassificationPosition leftPosition, int cardPosition) {
		// Here spacing shrinks with scale but never exceeds 4 px per position. Position 3 gives
		// min(12, 6) = 6 at scale 0.5 and stays 12 at scale 2.0.
		int offsetX = Math.min(
				cardPosition * 4,
				(int) Math.ceil(cardPosition * 4 * scale));
		Point position = leftPosition.positionAt(scale);
		Point offsetPosition = new Point(position);
		offsetPosition.translate(offsetX, 0);
		return offsetPosition;
	}

	/**
	 * Is a player in the center of the screen?
	 *
	 * @param seat Seat position.
	 * @return Return true if the seat is the center.
	 */
	private boolean isMiddleSeat(int seat) {
		// This is true only in seven-card stud, for indexes 2 to 5 inclusive.
		return tableConfig.isSevenCardStud() && seat > 1 && seat < 6;
	}
}
