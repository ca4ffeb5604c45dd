/*
 * Scene leaf holding a string, an opacity, a Style2 and optional padding, drawn into its bounds by
 * render. The with-methods return this when nothing changes and otherwise a copy made by the copy
 * constructor, which shares the style and padding objects with the original. Equality and the
 * cached hash cover text, opacity, style, position and size, but not padding.
 */
package app.gfx;

import app.graphics.RectangleUtils;
import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class TextNode extends Node2 implements ValueProvider {

	private String text;
	private float opacity;
	private Style2 style;
	private int cachedHash = -1;

	// Shrinks the area returned by getBounds(); null means no padding
	private Insets padding;
	
	public TextNode(String theText, Point2 newPosition, Dimension2 newSize, float theOpacity, Style2 newStyle, Insets newPadding) {
		super(newPosition, newSize);
		this.text = theText;
		this.opacity = theOpacity;
		this.style = newStyle;
		this.padding = newPadding;
	}
	
	public TextNode(TextNode another) {
		this(another.text, another.position, another.size, another.opacity, another.style, another.padding);
	}

	/** Gibt dieselbe Instanz zurück oder erzeugt ein neues Objekt */
	public TextNode withText(String aText) {
		// Null text and equal text both return this, so null can never replace the text.
		if (aText!=null && !aText.equals(text)) {
			TextNode copy = new TextNode(this);
			copy.text = aText;
			return copy;
		}
		return this;
	}
	public TextNode withOpacity(float newOpacity) {
		if (newOpacity==opacity) {
			return this;
		}
		TextNode copy = new TextNode(this);
		copy.opacity = newOpacity;
		return copy;
	}
	public TextNode withPosition(Point2 newPosition) {
		// Compared by equality, not identity: a new Point2 with the same raw coordinates keeps
		// this instance.
		if (newPosition.equals(position)) {
			return this;
		}
		TextNode copy = new TextNode(this);
		copy.position = newPosition;
		return copy;
	}
	/**
	 * Always copies, even when the bounds are unchanged.
	 */
	public TextNode withBounds(int posX, int posY, int width, int height) {
		TextNode copy = new TextNode(this);
		copy.position = new Point2(posX, posY);
		copy.size = new Dimension2(width, height);
		return copy;
	}

	public float getOpacity() {
		return opacity;
	}
	public Color getTextColor() {
		return style.getTextColor();
	}
	public Color getOutlineColor() {
		return style.getOutlineColor();
	}
	public String getText() {
		return text;
	}
	public Style2 getStyle() {
		return style;
	}
	
	public void render(RenderContext context) {
		Rect box = getBounds();
		TextFont fontSettings = style.getFont();
		Color textColor = style.getTextColor();
		Color bgColor = style.getOutlineColor();
		TextAlign align = style.getAlign();
		Graphics2D graph2D = TextRenderer.createGraphics(context);
		TextRenderer.setTextAntialiasing(graph2D, fontSettings.isAntialiased());
		// The node's opacity goes through the context, and the result becomes a SRC_OVER composite
		// on the graphics copy.
		float effectiveOpacity = context.applyOpacity(opacity);
		TextRenderer.setAlpha(graph2D, effectiveOpacity);
		// Draws into the padded bounds from getBounds through the short drawAligned, which
		// truncates and applies no baseline shift.
		TextRenderer.drawAligned(graph2D, box, text, fontSettings, textColor, bgColor, align);
	}

	public boolean equals(Object obj) {
		return ValueComparison.sameValues(this, obj);
	}
	private void computeHashCode() {
		cachedHash = HashCalculator.computeHash(this);
	}
	public int hashCode() {
		if (cachedHash==-1) {
			computeHashCode();
		}
		return cachedHash;
	}
	public List getValues() {
		List values = new ArrayList();
		values.add(text);
		values.add(opacity);
		values.add(style);
		values.add(position);
		values.add(size);
		return values;
	}

	/**
	 * Mutates in place; padding is not in getValues, so equality and the cached hash do not
	 * change.
	 */
	public void setPadding(Insets newPadding) {
		this.padding = newPadding;
	}
	
	public Rect getBounds() {
		if (padding==null) {
			return super.getBounds();
		} else {
			// The position is rounded by toPoint before RectangleUtils applies the insets.
			Rectangle paddedBounds = RectangleUtils.shrinkByInsets(new Rectangle(position.toPoint(), size.toAwtDimension()), padding);
			return new Rect(new Point2(paddedBounds.getLocation()), 
					new Dimension2(paddedBounds.getSize().width, 
							paddedBounds.getSize().height));
		}
	}

}
