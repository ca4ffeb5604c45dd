/*
 * Enumerates betting structures. Each has a fixed code string plus short and full labels.
 * loadLabels must run before getShortLabel or getFullLabel, because the labels start null. Three
 * factory methods read integer or byte codings that all use 0 for LIMIT, 1 for NO_LIMIT and 2 for
 * POT_LIMIT. A fourth maps the QueryNodeData constants of the same names. None of them returns
 * NULL_BETTING_TYPE.
 */
package game.rules;

import app.poker.query.QueryNodeData;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public enum BettingType {
	/**
	 * Placeholder with an empty code. Both of its labels use the empty-string message.
	 */
	NULL_BETTING_TYPE(""),
	LIMIT("LIMIT"),
	POT_LIMIT("POT_LIMIT"),
	NO_LIMIT("NO_LIMIT");

	private String code;
	private Message shortLabel;
	private Message fullLabel;

	BettingType(String code) {
		this.code = code;
	}

	public void setLabels(Message shortLabel, Message fullLabel) {
		this.shortLabel = shortLabel;
		this.fullLabel = fullLabel;
	}

	public static void loadLabels(MessageProvider messageProvider) {
		NULL_BETTING_TYPE.setLabels(messageProvider.get(TranslationKey.EMPTY_STRING_MESSAGE), messageProvider.get(TranslationKey.EMPTY_STRING_MESSAGE));
		LIMIT.setLabels(messageProvider.get(TranslationKey.BETTING_TYPE_LIMIT), messageProvider.get(TranslationKey.BETTING_TYPE_LIMIT_FULL));
		POT_LIMIT.setLabels(messageProvider.get(TranslationKey.BETTING_TYPE_POT_LIMIT), messageProvider.get(TranslationKey.BETTING_TYPE_POT_LIMIT_FULL));
		NO_LIMIT.setLabels(messageProvider.get(TranslationKey.BETTING_TYPE_NO_LIMIT), messageProvider.get(TranslationKey.BETTING_TYPE_NO_LIMIT_FULL));
	}

	public String getShortLabel() {
		// Throws NullPointerException if loadLabels has not run; getFullLabel behaves the same
		// way.
		return shortLabel.format();
	}

	public String getCode() {
		return code;
	}

	@Override
	public String toString() {
		// For example, LIMIT prints as BettingType[LIMIT] and NULL_BETTING_TYPE prints as
		// BettingType[].
		return "BettingType[" + code + "]";
	}

	public String getFullLabel() {
		return fullLabel.format();
	}

	public boolean isLimit() {
		return this == LIMIT;
	}

	public boolean isNoLimit() {
		return this == NO_LIMIT;
	}

	public boolean isPotLimit() {
		return this == POT_LIMIT;
	}

	public static BettingType fromIndex(int type) {
		// 1 gives NO_LIMIT and 2 gives POT_LIMIT, which is not the declaration order. Any value
		// outside 0 to 2 throws IllegalArgumentException.
		switch (type) {
		case 0: {
			return LIMIT;
		}
		case 1: {
			return NO_LIMIT;
		}
		case 2: {
			return POT_LIMIT;
		}
		default: {
			String message = "Not a known server T_BettingType";
			throw new IllegalArgumentException(message);
		}
		}
	}

	public static BettingType fromServerType(QueryNodeData type) {
		// Any other QueryNodeData constant, such as a game type, throws IllegalArgumentException.
		// A null argument throws NullPointerException at the switch.
		switch (type) {
		case NO_LIMIT: {
			return NO_LIMIT;
		}
		case LIMIT: {
			return LIMIT;
		}
		case POT_LIMIT: {
			return POT_LIMIT;
		}
		default: {
			String message = "Not a known server BettingType:" + type;
			throw new IllegalArgumentException(message);
		}
		}
	}

	public static BettingType fromTourCode(byte type) {
		// Same 0/1/2 mapping as fromIndex, applied to a byte; negative bytes reach the default
		// case and throw.
		switch (type) {
		case 0: {
			return LIMIT;
		}
		case 1: {
			return NO_LIMIT;
		}
		case 2: {
			return POT_LIMIT;
		}
		default: {
			String message = "Not a known server tour T_BettingType";
			throw new IllegalArgumentException(message);
		}
		}
	}

	public static BettingType fromSngIndex(int num) {
		// Same 0/1/2 mapping again for the Sng coding; only the exception message differs.
		switch (num) {
		case 0: {
			return LIMIT;
		}
		case 1: {
			return NO_LIMIT;
		}
		case 2: {
			return POT_LIMIT;
		}
		default: {
			String message = "Not a known server Sng T_BettingType";
			throw new IllegalArgumentException(message);
		}
		}
	}

}
