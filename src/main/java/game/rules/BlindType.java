/*
 * Kinds of blind bet, each with a label set by loadLabels. isBlind covers only the big and small
 * blinds. isPenalty covers the entrance blind and both penalty kinds. UNDEFINED is neither a blind
 * nor a penalty.
 */
package game.rules;

import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public enum BlindType {
	BIG_BLIND,
	SMALL_BLIND,
	ENTRANCE_BLIND,
	PENALTY_SMALL_BLIND,
	PENALTY_BIG_SMALL_BLIND,
	UNDEFINED;

	private Message label;

	public void setLabel(Message label) {
		this.label = label;
	}

	public static void loadLabels(MessageProvider messageProvider) {
		BIG_BLIND.setLabel(messageProvider.get(TranslationKey.TABLE_DIALOGS_BLINDS_BIG));
		SMALL_BLIND.setLabel(messageProvider.get(TranslationKey.TABLE_DIALOGS_BLINDS_SMALL));
		// The entrance blind, both penalty kinds and UNDEFINED all receive the same penalty label.
		ENTRANCE_BLIND.setLabel(messageProvider.get(TranslationKey.TABLE_DIALOGS_BLINDS_PENALTY));
		PENALTY_SMALL_BLIND.setLabel(messageProvider.get(TranslationKey.TABLE_DIALOGS_BLINDS_PENALTY));
		PENALTY_BIG_SMALL_BLIND.setLabel(messageProvider.get(TranslationKey.TABLE_DIALOGS_BLINDS_PENALTY));
		UNDEFINED.setLabel(messageProvider.get(TranslationKey.TABLE_DIALOGS_BLINDS_PENALTY));
	}

	public boolean isPenalty() {
		return this == PENALTY_BIG_SMALL_BLIND
				|| this == PENALTY_SMALL_BLIND
				|| this == ENTRANCE_BLIND;
	}

	public boolean isBlind() {
		return this == BIG_BLIND || this == SMALL_BLIND;
	}

	public String getLabel() {
		// UNDEFINED returns an empty string without touching its label. The other constants throw
		// if loadLabels has not run.
		if (this == UNDEFINED) {
			return "";
		}
		return label.format();
	}

}
