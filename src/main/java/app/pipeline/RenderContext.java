/*
 * Bundles the three lookups the attribute parser needs. Fonts come from a FontCache2 backed by a
 * ScreenFactory, images from an ImageLoader and strings from the MessageProvider. Both resource
 * lookups use only the single entry of the given ResourcePath.
 */
package app.pipeline;

import app.graphics.FontCache2;
import app.graphics.ImageLoader;
import app.graphics.ResourcePath;
import app.graphics.ScreenFactory;

import app.tabs.keys.TextType;

import definitions.ConfigDefinitions;

import lingo.MessageProvider;

import resource.ResourceLoader;

import java.awt.image.BufferedImage;

class RenderContext {

	private FontCache2 factory;
	private ImageLoader imageLoader;
	private MessageProvider stringResolver;

	/**
	 * Leaves all three fields null, so every lookup on an instance built this way throws
	 * NullPointerException.
	 */
	RenderContext() {
	}

	public RenderContext(ResourceLoader resources, ConfigDefinitions definitions, String languageCode, MessageProvider messages,
			boolean alwaysOnTop) {

		ScreenFactory loader = new ScreenFactory(resources);
		// The font cache also receives the definitions model and language code, so font resolution
		// can depend on both.
		this.factory = new FontCache2(loader, definitions, languageCode);

		this.imageLoader = new ImageLoader(resources, alwaysOnTop);
		this.stringResolver = messages;
	}

	public BufferedImage renderImage(ResourcePath resourcePath) {

		return imageLoader.loadImage(resourcePath.getSingle());
	}

	public TextType resolveResource(ResourcePath resourcePath) {

		return factory.getFont(resourcePath.getSingle());
	}

	public String resolveString(String key) {

		return stringResolver.lookup(key);
	}

}
