package app.table3;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

import app.card.Card;
import app.gfx.ImageElement;
import app.gfx.ImageUtils;
import app.gfx.TextRenderer;
import util.MathUtils;

/**
 * The component is sized to the card's diagonal so the card fits at any rotation. The card itself
 * is drawn at cardOffset inside it.
 */
public class CardView extends JComponent {
	private DeckTypeCardImages imageSource;
	private Card card;
	private double scale = 1;
	private double rotation = 0;
	private double tilt = 0;
	private float opacity;
	private float shade;
	private Dimension cardSize = new Dimension(0, 0);
	private Point2D cardOffset = new Point(0, 0);
	private Point2D position = new Point(0, 0);
	private JComponent mouseTarget;

	public CardView(DeckTypeCardImages imageSrc) {
		setDoubleBuffered(true);
		setLayout(null);
		imageSource = imageSrc;

		// transparent panel that receives this component's mouse listeners
		mouseTarget = new JPanel(null);
		mouseTarget.setOpaque(false);
		super.add(mouseTarget);// add the target directly

		// The card size is 0x0 here, so the component stays empty until setCardSize.
		reset();
	}

	public void reset() {
		setCard(Card.EMPTY_CARD);
		setOpacity(1);
		setScale(scale);
		setShade(0);
	}

	public void setCard(Card c) {
		card = c;
		repaint();
	}

	public Card getCard() {
		return card;
	}

	public void setOpacity(float op) {
		opacity = op;
		repaint();
	}

	public void setShade(float amount) {
		// Only checked with assertions enabled; otherwise any value is stored.
		assert amount >= 0 && amount <= 1;
		shade = amount;
		repaint();
	}

	public void setScale(double factor) {
		scale = factor;

		updateBounds();

		repaint();
	}

	public void setRotation(double rotation) {
		this.rotation = rotation;
		repaint();
	}

	/**
	 * Removes whole turns. For example, 3PI/2 becomes -PI/2, 5PI/2 becomes PI/2, and PI itself
	 * becomes -PI.
	 */
	public void setTilt(double angle) {

		// normalize the angle between PI and -PI

		// strip away the excess multiples of 2PI.
		double normalizedAngle = Math.abs(angle) / (2 * Math.PI);
		normalizedAngle -= Math.floor(normalizedAngle);
		normalizedAngle *= Math.signum(angle);
		normalizedAngle *= 2 * Math.PI;
		// map the value from (PI , 2*PI ) to (-PI , 0 ) and from (-2*PI , -PI ) to (0 , PI )
		if (normalizedAngle < -Math.PI)
			this.tilt = normalizedAngle + 2 * Math.PI;
		else if (normalizedAngle < Math.PI)
			this.tilt = normalizedAngle;
		else
			this.tilt = normalizedAngle - 2 * Math.PI;

		repaint();
	}

	public boolean isCard(Card c) {
		return card.equals(c);
	}

	public boolean containsCard(Card[] cards) {
		for (Card next : cards) {
			if (isCard(next))
				return true;
		}
		return false;
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		
		// use nicer rendering
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		TextRenderer.setAlpha(g2,opacity);

		BufferedImage cardImage = getCardImage(card);
		if (shade > 0){
			// darken the image by the shade amount
			cardImage = ImageUtils.tint(cardImage, Color.BLACK, shade);
		}

		// get the full size of the image/card
		double scaledWidth = this.scale * cardSize.width;
		double scaledHeight = this.scale * cardSize.height;

		double xOffset = cardOffset.getX();
		double yOffset = cardOffset.getY();

		// rotate around the center of the card
		g2.rotate(rotation, getWidth() / 2, getHeight() / 2);

		// apply the tilt, by allowing the image to cover less than it's full width
		// for this compute the reduction based on the cos of the tilt angle.
		double widthCos = Math.abs(scaledWidth * Math.cos(tilt));
		double widthAdjust = (scaledWidth - widthCos) / 2;

		Rectangle2D.Double cardRect =
				new Rectangle2D.Double(xOffset + widthAdjust, yOffset, scaledWidth - 2 * widthAdjust,
					scaledHeight);

		// the rotation is a multiple of 90 degrees
		if (isShowingFront(rotation)) {
			ImageUtils.drawImageInRect(g2, cardImage, cardRect);
		} else {
			ImageUtils.fillTiled(g2, cardImage, cardRect);
		}

		g2.dispose();

	}

	public void moveTo(int x, int y) {

		// x,y place the card's top-left, not the component's, because the component is larger by
		// cardOffset.
		double newLeft = x - cardOffset.getX();
		double newTop = y - cardOffset.getY();

		position = new Point2D.Double(newLeft, newTop);

		super.setLocation((int) Math.round(newLeft), (int) Math.round(newTop));

	}

	public void moveTo(Point p) {
		moveTo(p.x,p.y);
	}

	private boolean isShowingFront(double rotation) {
		rotation = Math.abs(rotation);
		double mult = rotation / (Math.PI / 2.0);

		return MathUtils.isEqual(mult, Math.round(mult));
	}

	private BufferedImage getCardImage(Card card2) {
		return findCardImage(card2, "card_").getImage();
	}

	private ImageElement findCardImage(Card card2, String prefix) {
		// The front is shown only while the card is visible and the tilt is at most PI/2, so
		// sweeping the tilt from PI to 0 flips the card. Suit 2, rank 5 gives key card_31.
		if ((card2.isVisible()) && !(Math.abs(tilt) > (Math.PI / 2))) {
			int rawRank = card2.getRank().getOrder();
			int rawSuit = card2.getSuit().getIndex();
			assert ((rawRank >= 0) && (rawRank <= 12)) : "Invalid rank of card";
			assert ((rawSuit >= 0) && (rawSuit <= 3)) : "Invalid suit of card.";
			int cardIndex = rawSuit * 13 + rawRank;
			return ((ImageElement) getImageMap().get(prefix + cardIndex));
		} else {
			return ((ImageElement) getImageMap().get("card_back_big"));
		}
	}

	private HashMap getImageMap() {
		return imageSource.getCards();
	}

	public void setCardSize(Dimension size) {
		cardSize = size;

		updateBounds();
	}

	private void updateBounds() {
		double scaledX = cardSize.getWidth() * scale;
		double scaledY = cardSize.getHeight() * scale;

		// make the component large enough to hold the card at any rotation
		int radius = (int) (Math.ceil(Math.hypot(scaledX, scaledY)));
		setSize(radius, radius);

		Point2D oldCardOffset = cardOffset;
		centerCard();

		// correct the position of the component
		double deltaX = oldCardOffset.getX() - cardOffset.getX();
		double deltaY = oldCardOffset.getY() - cardOffset.getY();

		position = new Point2D.Double(position.getX() + deltaX, position.getY() + deltaY);

		// re-position the target for mouse events
		mouseTarget.setBounds((int) cardOffset.getX(), (int) cardOffset.getY(), (int) scaledX,
				(int) scaledY);

		// update our location
		super.setLocation((int) Math.round(position.getX()),
				(int) Math.round(position.getY()));

	}

	private void centerCard() {
		double scaledX = cardSize.getWidth() * scale;
		double scaledY = cardSize.getHeight() * scale;

		// set the card offset based on current bounds and scaling
		double xOffset = (getWidth() - scaledX) / 2;
		double yOffset = (getHeight() - scaledY) / 2;

		cardOffset = new Point2D.Double(xOffset, yOffset);
	}

	@Override
	public void addMouseListener(MouseListener listener) {
		// Listeners go to mouseTarget, so only presses on the card rect register, not on the
		// transparent corners.
		mouseTarget.addMouseListener(listener);
	}

	@Override
	public void removeMouseListener(MouseListener listener) {
		mouseTarget.removeMouseListener(listener);
	}

	@Override
	public MouseListener[] getMouseListeners() {
		return mouseTarget.getMouseListeners();
	}
}
