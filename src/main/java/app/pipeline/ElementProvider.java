/*
 * Reads only the constants out of the given XML element into a fresh ConfigDefinitions, using the
 * throwing BaseHandler, and returns that property map.
 */
package app.pipeline;

import app.tabs.keys.PropertyMap;

import definitions.ConfigDefinitions;

import org.w3c.dom.Element;

public class ElementProvider implements Provider {

	private Element element;

	public ElementProvider(Element element) {

		this.element = element;
	}

	public PropertyMap open() {

		ConfigDefinitions definitions = new ConfigDefinitions();
		definitions.loadConstants(new BaseHandler(), element);
		return definitions.constants;
	}

}
