/*
 * Represents the four level-up rules as shared instances of a class with a private constructor, so
 * identity comparison works as it would for an enum. Each instance carries a code, which toString
 * returns, and a label set by loadLabels. fromIndex maps server indices 0 to 3 onto them.
 */
package game.rules;

import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class LevelUpRuleType {
	
	public static final LevelUpRuleType handBased = new LevelUpRuleType("HAND_BASED");
	public static final LevelUpRuleType timeBased = new LevelUpRuleType("TIME_BASED");
	public static final LevelUpRuleType single = new LevelUpRuleType("SINGLE");
	public static final LevelUpRuleType none = new LevelUpRuleType("NONE");
	
	private final String code;
	/**
	 * Null until loadLabels runs.
	 */
	private Message label;
	
	private LevelUpRuleType(final String code) {
		this.code = code;
	}
	
	public void setLabel(final Message label) {
		this.label = label;
	}

	public static void loadLabels(MessageProvider messageProvider) {
		handBased.setLabel(messageProvider.get(TranslationKey.LEVEL_UP_RULE_TYPE_HAND_BASED));
		timeBased.setLabel(messageProvider.get(TranslationKey.LEVEL_UP_RULE_TYPE_TIME_BASED));
		single.setLabel(messageProvider.get(TranslationKey.LEVEL_UP_RULE_TYPE_SINGLE));
		none.setLabel(messageProvider.get(TranslationKey.LEVEL_UP_RULE_TYPE_NONE));
	}

	@Override
	public String toString() {
		// For example, timeBased.toString() gives TIME_BASED.
		return code;
	}

	public static LevelUpRuleType fromIndex(final int levelUpType) {
		// For example, 2 gives single; any value outside 0 to 3 throws IllegalArgumentException.
		switch (levelUpType) {
		case 0:
			return handBased;
		case 1:
			return timeBased;
		case 2:
			return single;
		case 3:
			return none;

		default:
			throw new IllegalArgumentException("Not a known server T_LevelUpType");
		}
	}

}
