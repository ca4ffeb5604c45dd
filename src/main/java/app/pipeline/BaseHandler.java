/*
 * Attribute parser whose string, text-type and image lookups all throw
 * UnsupportedOperationException, so callers must not need any of those lookups.
 */
package app.pipeline;

import app.tabs.keys.AbstractAttributeParser;
import app.tabs.keys.TextType;

import java.awt.image.BufferedImage;

class BaseHandler extends AbstractAttributeParser {

	public String parseString(String key) {

		throw new UnsupportedOperationException();
	}

	public TextType parseTextType(String key) {

		throw new UnsupportedOperationException();
	}

	public BufferedImage parseImage(String key) {

		throw new UnsupportedOperationException();
	}

}
