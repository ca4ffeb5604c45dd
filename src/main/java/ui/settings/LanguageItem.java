package ui.settings;

import app.tabs.keys.ImportEntry;

/**
 * One entry of the language drop-down in the options dialog: shows the language's name from the
 * skin's language list and carries its code, which is saved as the LANGUAGE preference.
 */
public class LanguageItem {

	private final ImportEntry entry;

	public LanguageItem(ImportEntry entry) {
		this.entry = entry;
	}

	public String getCode() {
		return entry.code;
	}

	/** The combo box shows this text. */
	@Override
	public String toString() {
		return entry.name;
	}
}
