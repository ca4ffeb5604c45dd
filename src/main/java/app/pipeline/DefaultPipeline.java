/*
 * Builds a ConfigDefinitions model from one flattened XML config resource in two phases.
 * initialize, or configure directly, wires the model, the resource loader and a ContextHandler
 * over a new RenderContext. load then parses the config and fills text types, constants, lobby,
 * common and language definitions. release fills table definitions from the same parsed element
 * and then drops it. Calls must come in that order, because load sets the element that release
 * reads.
 */
package app.pipeline;

import app.settings2.ClientSettings;

import definitions.ConfigDefinitions;

import lingo.MessageProvider;

import org.w3c.dom.Element;

import resource.Resource;
import resource.ResourceLoader;

import xml.dom.XmlDocumentLoader;

public class DefaultPipeline implements Pipeline {

	private ConfigDefinitions model;

	private ResourceLoader resources;
	private ContextHandler handler;

	private Element config;

	public void initialize(ResourceLoader resources, MessageProvider messages, String languageCode, ClientSettings settings) {

		ConfigDefinitions model = new ConfigDefinitions();

		RenderContext context = new RenderContext(resources, model, languageCode, messages, settings.isAlwaysOnTop());

		configure(model, resources, context);
	}

	public void configure(ConfigDefinitions definitions, ResourceLoader resources, RenderContext context) {

		this.model = definitions;
		this.resources = resources;
		this.handler = new ContextHandler(context);
	}

	public void load() {

		loadConfig();

		model.loadTextTypes(handler, config);
		model.loadConstants(handler, config);
		model.loadLobbyDefs(handler, config);
		model.loadCommonDefs(handler, config);
		model.loadLanguages(handler, config);
	}

	public void release() {

		// Requires load to have run first; otherwise config is null here.
		model.loadTableDefs(handler, config);

		clearConfig();
	}

	public ConfigDefinitions getModel() {

		return model;
	}

	private void loadConfig() {

		Resource resource = resources.find("davinciconfig/flattened-config.xml");
		this.config = new XmlDocumentLoader().parse(resource).getDocumentElement();
	}

	private void clearConfig() {

		this.config = null;
	}

}
