/*
 * Reads four named feature switches from a NumberedValueReader and, for each one present,
 * overrides the matching content flag of a LobbySettings. Keys the source lacks leave the values
 * set by earlier configurers unchanged.
 */
package applet.config;

import app.settings2.SettingsObserver;
import app.settings2.Tagged;

import common.NumberedValueReader;

public class HtmlFeatureConfigurer implements SettingsObserver {

	private NumberedValueReader settingsSource;
	/**
	 * The set of keys is fixed. configure throws IllegalArgumentException for any key its if chain
	 * does not handle, so adding a key needs a matching branch.
	 */
	private String[] keys;

	public HtmlFeatureConfigurer(NumberedValueReader getter) {
		this.keys = new String[] { "feature.startpane.html.enabled",
				"feature.additionalcontent.html.enabled",
				"feature.startpane.crm.enabled",
				"feature.additionalcontent.crm.enabled",
		};

		settingsSource = getter;
	}

	public void configure(LobbySettings s) {
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i];
			String value = lookup(key);
			// A null lookup means the source has no value for this key, so the flag keeps its
			// current value.
			if (value==null)
				continue;

			if (key.equals("feature.startpane.html.enabled")) {
				s.setStartPaneCrm(parseBoolean(value));
			}
			else if (key.equals("feature.additionalcontent.html.enabled")) {
				s.setAdditionalContentCrm(Boolean.valueOf(parseBoolean(value)));
			}
			else if (key.equals("feature.startpane.crm.enabled")) {
				s.setStartPaneHtml(parseBoolean(value));
			}
			else if (key.equals("feature.additionalcontent.crm.enabled")) {
				s.setAdditionalContentHtml(parseBoolean(value));
			}
			else {
				throw new IllegalArgumentException("Unknown setting: " + key + " value = " + value);
			}
		}
	}

	String lookup(String key) {
		return settingsSource.valueAt(key);
	}

	/**
	 * Boolean.valueOf makes anything other than "true" (ignoring case) a false setting.
	 */
	private boolean parseBoolean(String b) {
		return Boolean.valueOf(b).booleanValue();
	}

	public void update(Tagged e) {
		LobbySettings s = (LobbySettings) e;
		configure(s);
	}
}
