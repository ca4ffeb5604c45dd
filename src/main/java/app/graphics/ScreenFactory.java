package app.graphics;

import app.tabs.keys.FontSpec;
import resource.ResourceLoader;

/** Creates the font factory that fits a font spec.
 * 
 *
 */
public class ScreenFactory {
	private final ResourceLoader provider;

	public ScreenFactory(ResourceLoader provider) {
		this.provider = provider;
	}

	/**
	 * A spec with a fallback name gets system fonts. Any other spec loads fonts through the
	 * resource loader.
	 */
	public FontFactory create(FontSpec spec) {
		if (spec.hasFallbackName()) {
			return new SystemFontFactory();
		} else {
			return new BundledFontFactory(provider);
		}
	}
}
