/*
 * Assembles observer lists that configure settings objects for four launch modes: applet, server
 * application, simple HTML-only, and applet panel. Every list that needs feature data shares one
 * PropertyMap, parsed from the flattened config XML and cached on first use. Because of that
 * cache, the loader passed on the first call decides where the XML is read from. The two client
 * lists also build a LanguageValidator from the same XML, opening the resource a second time.
 */
package applet.config;

import java.applet.Applet;
import java.util.Map;

import org.w3c.dom.Document;

import app.log.Logger2;
import app.pipeline.ElementProvider;
import app.settings2.ObserverList;
import app.settings2.SettingsBinder;
import app.tabs.keys.PropertyMap;
import config2.AppletConfig;
import config2.PropertiesConfig;
import resource.ResourceLoader;
import xml.dom.XmlDocumentLoader;

public class ConfigurationBuilder {

	/**
	 * Cached feature map; null until loadConfig first runs, and after that the loader argument of
	 * later calls is ignored.
	 */
	private PropertyMap config;

	public ConfigurationBuilder() {
	}

	public ObserverList buildAppletConfiguration(final Applet applet) {
		ObserverList s = new ObserverList();

		ResourceLoader loader = ResourceLoader.create(applet.getCodeBase().toString());
		LanguageValidator languageValidator = new LanguageValidator(loader.find("davinciconfig/flattened-config.xml").getStream(), Logger2.getInstance());

		// The applet window width is fixed at 988 pixels, while the divider width still comes from
		// the feature map.
		s.addObserver(new ClientSettingsConfigurer(loadConfig(loader), new FixedWidthPanelSize(988)));
		s.addObserver(new SettingsBinder(new AppletConfig(applet)));
		s.addObserver(new ClientInfoConfigurer());
		s.addObserver(new LanguageConfigurer(languageValidator));

		return s;
	}

	public ObserverList buildServerConfiguration(String urlStr, Map params) {
		ObserverList s = new ObserverList();

		ResourceLoader loader = ResourceLoader.create();
		LanguageValidator languageValidator = new LanguageValidator(loader.find("davinciconfig/flattened-config.xml").getStream(), Logger2.getInstance());


		// Takes log directory and language from the command-line params, with environment
		// variables as fallback.
		s.addObserver(new LogAndLanguageConfigurer(params, languageValidator));
		s.addObserver(new ClientSettingsConfigurer(loadConfig(loader), new ApplicationPanelSize()));
		s.addObserver(new SettingsBinder(new PropertiesConfig(urlStr)));
		s.addObserver(new ClientInfoConfigurer());
		s.addObserver(new LanguageConfigurer(languageValidator));

		return s;
	}

	public ObserverList buildSimpleConfiguration(String urlStr) {
		ObserverList s = new ObserverList();

		// Sets lobby content flags only: CRM values from the feature map, then overrides read from
		// the properties URL for the keys it finds.
		s.addObserver(new CrmSettingsConfigurer(loadConfig(ResourceLoader.create()), new ApplicationPanelSize()));
		s.addObserver(new HtmlFeatureConfigurer(new PropertiesConfig(urlStr)));

		return s;
	}

	public ObserverList buildAppletPanelConfiguration(final Applet applet) {
		ObserverList s = new ObserverList();
		PropertyMap config = loadConfig(ResourceLoader.create(applet.getCodeBase().toString()));

		s.addObserver(new CrmSettingsConfigurer(config, new FixedWidthPanelSize(988)));
		s.addObserver(new HtmlFeatureConfigurer(new AppletConfig(applet)));
		// Sets all four content flags to false, hides the panel and sets the lobby-enabled flag
		// from the cashier-deposit entry.
		s.addObserver(new CashierDepositConfigurer(config));

		return s;
	}

	// The configuration is parsed on first use and cached afterwards
	private PropertyMap loadConfig(ResourceLoader loader) {
		// There is no locking, so two threads making their first call at the same time may each
		// parse the file.
		if (config == null) {
			Document doc = new XmlDocumentLoader().parse(loader.find("davinciconfig/flattened-config.xml"));
			ElementProvider configProvider = new ElementProvider(doc.getDocumentElement());
			config = configProvider.open();
		}
		return config;
	}
}
