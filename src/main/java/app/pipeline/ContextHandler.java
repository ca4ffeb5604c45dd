/*
 * Attribute parser that hands each lookup to a RenderContext. Strings go through by key; text
 * types and images first turn the attribute text into a ResourcePath.
 */
package app.pipeline;

import app.graphics.ResourcePath;

import app.tabs.keys.AbstractAttributeParser;
import app.tabs.keys.TextType;

import java.awt.image.BufferedImage;

public class ContextHandler extends AbstractAttributeParser {

	private RenderContext context;

	public ContextHandler(RenderContext context) {

		this.context = context;
	}

	public String parseString(String key) {

		return context.resolveString(key);
	}

	public TextType parseTextType(String path) {

		// An empty path returns null without touching the context.
		if (path.equals(""))
			return null;
		ResourcePath resourcePath = ResourcePath.fromPath(path);
		return context.resolveResource(resourcePath);
	}

	public BufferedImage parseImage(String attribute) {

		// Same empty-string short cut as for text types; a null attribute would throw
		// NullPointerException.
		if (attribute.equals(""))
			return null;
		ResourcePath resourcePath = ResourcePath.fromImageAttribute(attribute);
		return context.renderImage(resourcePath);
	}

}
