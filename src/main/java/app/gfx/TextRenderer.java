/*
 * Static helpers for drawing text and images with Java2D. drawAligned measures a single string and
 * first lets a pluggable textrender.TextRenderer draw it; otherwise it truncates the text to the
 * rect width with an ellipsis, places it via TextAligner and draws it with an optional one-pixel
 * outline. drawWrappedText instead splits text into pieces, wraps each with LineBreakMeasurer and
 * stacks them by line count. The aligner and the list of reported truncations are static and
 * shared by every caller.
 */
package app.gfx;

import app.log.Logger2;
import common.Assert;
import textrender.MultiLineTextRenderer;
import textrender.NullTextRenderer;
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TextRenderer {

	/**
	 * Stateless, so a single shared instance serves every call.
	 */
	private static TextAligner aligner = new TextAligner();
	/**
	 * Original strings already reported as truncated; entries are only ever added.
	 */
	private static List truncationWarnings = new ArrayList();


	/**
	 * Works on a copy from create(), so the clip, hints, composite and colours set later never
	 * reach the context's own Graphics.
	 */
	public static Graphics2D createGraphics(RenderContext context) {
		Graphics graph = context.getGraphics();
		Graphics2D copy = (Graphics2D) graph.create(); 
		copy.setClip(context.getClip().toRectangle());
		applyQualityHints(copy);
		return copy;
	}
	public static void applyQualityHints(Graphics2D graph2D) {
		graph2D.setRenderingHint(RenderingHints.KEY_RENDERING, 
				RenderingHints.VALUE_RENDER_QUALITY);
		graph2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, 
				RenderingHints.VALUE_STROKE_PURE);
		graph2D.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, 
				RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
	}
	public static void enableAntialiasing(Graphics2D aGraphics) {
		aGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
		        RenderingHints.VALUE_ANTIALIAS_ON);
	}
	public static void setTextAntialiasing(Graphics2D aGraphics, boolean active) {
		if (active) {
			enableTextAntialiasing(aGraphics);
		} else {
			disableTextAntialiasing(aGraphics);
		}
	}
	private static void enableTextAntialiasing(Graphics2D aGraphics) {
		aGraphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	}
	private static void disableTextAntialiasing(Graphics2D aGraphics) {
		aGraphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
	}
	public static void setAlpha(Graphics2D graph2D, float alpha) {
		graph2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
	}
	public static void resetAlpha(Graphics2D graph2D) {
		graph2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
	}
	/**
	 * Maps the source rect's area onto the destination rect's area using rounded edges, scaling
	 * when the sizes differ; only a null image is rejected.
	 */
	public static void drawImage(Graphics2D graph2D, Image awtImage, Rect destRect, Rect srcRect) {
		if (awtImage==null) {
			throw new IllegalArgumentException("AWT image null");
		}
		graph2D.drawImage(awtImage, 
				destRect.getLeft(), destRect.getTop(), destRect.getRight(), destRect.getBottom(), 
				srcRect.getLeft(), srcRect.getTop(), srcRect.getRight(), srcRect.getBottom(), 
				null);
	}
	/** 
	 * Wraps the given text with line breaks so that it fits into the given rectangle. Existing line breaks are honored.
	 */
	public static void drawWrappedText(Graphics2D graphics2D, Rect goal, String text, TextFont textFont, Color foregroundColor, Color outlineColor) {
		// Each piece from splitLines is wrapped on its own, and offset counts the lines drawn so
		// far so the next piece starts below them: pieces wrapping to 3 and 2 lines get offsets 0
		// and 3.
		List lines = MultiLineTextRenderer.splitLines(text);
		int offset = 0;
		for (Iterator iter = lines.iterator(); iter.hasNext();) {
			String currentLine = (String) iter.next();
			int numberOfLines = drawLines(graphics2D, goal, currentLine, textFont, foregroundColor, outlineColor, offset);
			offset += numberOfLines;
		}
	}
	
	public static void drawText(Graphics2D graphics2D, Rect goal, String text, TextFont textFont, Color foregroundColor, Color outlineColor) {
		drawLines(graphics2D, goal, text, textFont, foregroundColor, outlineColor, 0);
	}
	/**
	 * Returns the number of wrapped lines drawn; blank or whitespace-only text returns 0, draws
	 * nothing and adds no space in drawWrappedText.
	 */
	public static int drawLines(Graphics2D graphics2D, Rect goal, String text, TextFont textFont, Color foregroundColor, Color outlineColor, int lineOffset) {
		Assert.notNull(text);
		if (text.trim().length()<=0) {
			return 0;
		}
		final AttributedString atts = new AttributedString(text);
		setTextAntialiasing(graphics2D, textFont.isAntialiased());
		graphics2D.setFont(textFont.getFont());
		atts.addAttribute (TextAttribute.FONT, textFont.getFont());
		// Drawing happens relative to the goal's top-left; the translation is undone before
		// returning.
		graphics2D.translate(goal.getTopLeft().getX(), goal.getTopLeft().getY());
		float yPos = 0;
		final LineBreakMeasurer lbm = new LineBreakMeasurer(atts.getIterator(), (graphics2D).getFontRenderContext());
		int numberOfLines = 0;
		while(lbm.getPosition() < text.length()){
			// Each layout is wrapped at the goal's integer width.
			TextLayout tl = lbm.nextLayout(goal.getWidth());
			yPos += tl.getAscent();
			// shifts the lines below those drawn by earlier calls
			float verticalOffset = tl.getAscent()*lineOffset;
			// Outline: the layout is drawn four times, one pixel up, right, down and left, in the
			// outline colour, then once in the foreground colour on top.
			if(hasOutline(foregroundColor, outlineColor)) {
				graphics2D.setColor(outlineColor);
				tl.draw(graphics2D, 0f, yPos+verticalOffset-1f);
				tl.draw(graphics2D, 1f, yPos+verticalOffset);
				tl.draw(graphics2D, 0f, yPos+verticalOffset+1f);
				tl.draw(graphics2D, -1f, yPos+verticalOffset);
			}
			graphics2D.setColor(foregroundColor);
			tl.draw(graphics2D, 0f, yPos+verticalOffset);
			numberOfLines++;
		}
		graphics2D.translate(-goal.getTopLeft().getX(), -goal.getTopLeft().getY());
		return numberOfLines;
	}
	
	public static void drawAligned(Graphics2D graphics2D, Rect goal, String text, TextFont textFont, Color foregroundColor, Color outlineColor, TextAlign align) {
		// Defaults: truncation on, no baseline shift, and a NullTextRenderer as the pluggable
		// renderer.
		drawAligned(graphics2D, goal, text, textFont, foregroundColor, outlineColor, align, true, 0, new NullTextRenderer());
	}
	public static void drawAligned(Graphics2D graphics2D, Rect goal, String text, TextFont textFont, Color foregroundColor, Color outlineColor, TextAlign align, boolean truncateOverflow, int baselineOffset, textrender.TextRenderer renderer) {
		// These checks sit outside the try, so null text or a null font reaches the caller; blank
		// text just returns without drawing.
		if (text==null) {
			throw new IllegalArgumentException("Text is not allowed to be null");
		}
		if (text.trim().length()<=0) {
			return;
		}
		if (textFont==null) {
			throw new RuntimeException("Font is null for text: " +text); 
		}
		// Any exception from measuring or drawing below is caught and only logged as a warning.
		try {
			int estimatedWidth = measureWidth(text, graphics2D, textFont.getFont());
			// The ascent, not the full line height, is the height the aligner works with.
			int estimatedHeight = measureAscent(text, graphics2D, textFont.getFont());
			// A true result means the renderer drew the text itself, and nothing else happens.
			if (renderer.render(graphics2D, goal, text, textFont, foregroundColor, outlineColor, align, truncateOverflow, baselineOffset, estimatedHeight)) {
				return;
			}
			if (truncateOverflow) {
				text = truncateToWidth(text, goal, estimatedWidth, textFont.getFont(), graphics2D);
				// The shortened text is measured again with plain stringWidth, without
				// measureWidth's scale factor, before alignment.
				estimatedWidth = graphics2D.getFontMetrics(textFont.getFont()).stringWidth(text);
			}
			final Point2 newPos = aligner.alignedPosition(align, goal, estimatedWidth, estimatedHeight);
			setTextAntialiasing(graphics2D, textFont.isAntialiased());
			graphics2D.setFont(textFont.getFont());
			// baselineOffset moves only the vertical position.
			drawOutlinedString(graphics2D, new Point2(newPos.getX(), newPos.getY()+baselineOffset), foregroundColor, outlineColor, text);
		} catch (Exception e) {
			Logger2.getInstance().warn("Error with fonts! " + e.toString());
		}
	}
	/**
	 * Returns the text unchanged when it fits. Otherwise it drops trailing characters until the
	 * width fits the goal width minus the ellipsis width plus one pixel, then appends "..."; a
	 * goal of 100 and an ellipsis 11 wide need text at most 88 wide. If every character is
	 * removed, the result is "..." alone.
	 */
	private static String truncateToWidth(String text, Rect goal, int textWidth, Font font, Graphics2D graphics2D) {
		if (textWidth>goal.getWidth()) {
			boolean changed = false;
			int ellipsisWidth = graphics2D.getFontMetrics(font).stringWidth("...")+1;
			StringBuffer buffer = new StringBuffer(text);
			while (buffer.length()>0 && textWidth>goal.getWidth()-ellipsisWidth) {
				buffer.deleteCharAt(buffer.length()-1);
				changed = true;
				textWidth = measureWidth(buffer.toString(), graphics2D, font);
			}
			if (changed) {
				String oldText = text;
				buffer.append("...");
				text = buffer.toString();
				warnTruncated(oldText, text);
			}
		}
		return text;
	}
	
	/**
	 * Failures in the four outline passes are logged and drawing continues; the final foreground
	 * pass is outside that try, so its exceptions reach drawAligned's catch.
	 */
	private static void drawOutlinedString(Graphics2D graphics2D, Point2 position, Color foregroundColor, Color outlineColor, String text) {
		if (hasOutline(foregroundColor, outlineColor)) {
			graphics2D.setColor(outlineColor);
			try {
				graphics2D.drawString(text, position.getX() - 1, position.getY());
				graphics2D.drawString(text, position.getX() + 1, position.getY());
				graphics2D.drawString(text, position.getX(), position.getY() - 1);
				graphics2D.drawString(text, position.getX(), position.getY() + 1);
			} catch (Exception e) {
				Logger2.getInstance().error("Problem with font: " + graphics2D.getFont() + ", for text: " + text);
				Logger2.getInstance().exception(e);
			}
		}
		graphics2D.setColor(foregroundColor);
		graphics2D.drawString(text, position.getX(), position.getY());
	}
	
	/**
	 * An outline is drawn only when both colours are non-null and differ.
	 */
	private static boolean hasOutline(Color foregroundColor, Color outlineColor) {
		return ((foregroundColor != null) && (outlineColor != null) && !foregroundColor.equals(outlineColor));
	}

	/**
	 * Each original string is reported once for as long as the class is loaded.
	 */
	private static void warnTruncated(String oldText, String newText) {
		if (!truncationWarnings.contains(oldText)) {
			truncationWarnings.add(oldText);
			Logger2.getInstance().warn("Text was truncated. The string '" + oldText + "' was trimmed to '" + newText +"'");
		}
	}
	/**
	 * Scaled by the transform's x scale and truncated: 50 pixels at scale 2 gives 100.
	 */
	public static int measureWidth(String text, Graphics2D graphics2D, Font font) {
		return (int) (graphics2D.getFontMetrics(font).stringWidth(text) * graphics2D.getTransform().getScaleX());
	}
	/**
	 * Ascent in the graphics' font render context, truncated to int.
	 */
	public static int measureAscent(String text, Graphics2D graphics2D, Font font) {
		return (int) font.getLineMetrics(text, graphics2D.getFontRenderContext()).getAscent();
	}
	/**
	 * Full line height, which is ascent plus descent plus leading, truncated to int.
	 */
	public static int measureHeight(String text, Graphics2D graphics2D, Font font) {
		return (int) font.getLineMetrics(text, graphics2D.getFontRenderContext()).getHeight();
	}
	
}
