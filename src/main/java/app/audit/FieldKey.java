/*
 * Defines a fixed set of 41 keys for audit record fields, used both in the builder's map and in
 * each record's copy of it. Keys carry no data and do not override equals or hashCode, so a
 * HashMap matches them by object identity alone. A value stored under HAND_ID can only be read
 * back with that same constant.
 */
package app.audit;

public class FieldKey {
	public static final FieldKey HAND_ID = new FieldKey();
	public static final FieldKey ALL_IN = new FieldKey();
	public static final FieldKey ANTE_AMOUNT = new FieldKey();
	public static final FieldKey SMALL_BLIND = new FieldKey();
	public static final FieldKey BLIND_AMOUNT = new FieldKey();
	public static final FieldKey BREAK_TIME = new FieldKey();
	public static final FieldKey BRING_IN_AMOUNT = new FieldKey();
	public static final FieldKey BRING_IN_FLAG = new FieldKey();
	public static final FieldKey BUY_IN_OPTIONS = new FieldKey();
	public static final FieldKey OLD_LEVEL = new FieldKey();
	public static final FieldKey NEW_LEVEL = new FieldKey();
	public static final FieldKey CHANGED_CARDS_COUNT = new FieldKey();
	public static final FieldKey COMMUNITY_CARDS = new FieldKey();
	public static final FieldKey FROM_TABLE = new FieldKey();
	public static final FieldKey PLAYER_NAME = new FieldKey();
	public static final FieldKey HIGH_CARDS = new FieldKey();
	public static final FieldKey POCKET_CARDS = new FieldKey();
	public static final FieldKey WIN_AMOUNT = new FieldKey();
	public static final FieldKey UNCALLED_AMOUNT = new FieldKey();
	public static final FieldKey ACTION = new FieldKey();
	public static final FieldKey POCKET_CARDS_FLAG = new FieldKey();
	public static final FieldKey POCKET_CARDS_NUMBER = new FieldKey();
	public static final FieldKey RANK = new FieldKey();
	public static final FieldKey REBUY_AMOUNT = new FieldKey();
	public static final FieldKey RESULT_HIGH_LIMIT = new FieldKey();
	public static final FieldKey RESULT_SPLIT = new FieldKey();
	public static final FieldKey ORIGINAL_BET = new FieldKey();
	public static final FieldKey GAME_STATE = new FieldKey();
	public static final FieldKey RESERVED_AMOUNT = new FieldKey();
	public static final FieldKey HAND_DESCRIPTION = new FieldKey();
	public static final FieldKey SHOWDOWN_SPLIT = new FieldKey();
	public static final FieldKey SHOWN_CARDS = new FieldKey();
	public static final FieldKey TO_TABLE = new FieldKey();
	public static final FieldKey OLD_CARDS = new FieldKey();
	public static final FieldKey KEY_35 = new FieldKey();
	public static final FieldKey MESSAGE = new FieldKey();
	public static final FieldKey KEY_37 = new FieldKey();
	public static final FieldKey KEY_38 = new FieldKey();
	public static final FieldKey ACTION_TEXT = new FieldKey();
	public static final FieldKey KEY_40 = new FieldKey();
	public static final FieldKey KEY_41 = new FieldKey();

	/**
	 * The private constructor keeps the set closed, because code outside this class cannot create
	 * new keys. Every key used with AuditRecord or AuditEventBuilder is therefore one of the
	 * constants above, and no two keys can compare equal.
	 */
	private FieldKey() {
	}
}
