/*
 * Applies four lobby content flags and the divider position from the feature map to a
 * LobbySettings when notified. The divider width comes from the injected PanelSizeProvider, which
 * reads either the applet or the application panel width entry.
 */
package applet.config;

import app.settings2.SettingsObserver;
import app.settings2.Tagged;

import app.tabs.keys.PropertyMap;
import definitions.ClientProperty;

public class CrmSettingsConfigurer implements SettingsObserver {

	private PropertyMap features;
	private PanelSizeProvider sizeProvider;

	public CrmSettingsConfigurer(PropertyMap features, PanelSizeProvider sizeProvider) {
		this.features = features;
		this.sizeProvider = sizeProvider;
	}

	public void configure(LobbySettings s) {
		// Each flag reads false when its entry is missing or is anything other than "true"
		// (ignoring case).
		s.setStartPaneHtml(Boolean.valueOf(features.get(ClientProperty.LOBBY_STARTPANE_SHOW_CRM)).booleanValue());
		s.setAdditionalContentHtml(Boolean.valueOf(features.get(ClientProperty.ADDITIONALCONTENT_CRM_SHOW)).booleanValue());
		s.setStartPaneCrm(Boolean.valueOf(features.get(ClientProperty.FEATURES_CRM_START_PANE_HTML_ENABLED)).booleanValue());
		s.setAdditionalContentCrm(Boolean.valueOf(features.get(ClientProperty.FEATURES_CRM_ADDITIONAL_CONTENT_HTML_ENABLED)));
		// Integer.parseInt throws NumberFormatException on a null or non-numeric width, leaving
		// the divider unchanged.
		s.setDividerPosition(sizeProvider.getWidth(features));
	}

	public void update(Tagged e) {
	    LobbySettings s = (LobbySettings) e;
	    configure(s);
	}
}
