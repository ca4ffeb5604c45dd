/*
 * Contract for building a ConfigDefinitions model: initialize with resources, messages, language
 * and settings, then load, then release; getModel exposes the result.
 */
package app.pipeline;

import app.settings2.ClientSettings;

import definitions.ConfigDefinitions;

import lingo.MessageProvider;

import resource.ResourceLoader;

public interface Pipeline {

	void initialize(ResourceLoader resources, MessageProvider messages, String languageCode, ClientSettings settings);

	void load();

	void release();

	ConfigDefinitions getModel();
}
