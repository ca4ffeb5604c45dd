package app.audit;

/**
 * Keys compare by identity, since equals and hashCode are not overridden, so map lookups need
 * these exact instances.
 */
public class FieldKey {
	/**
	 * The names carry no meaning in this class. What each key holds is set by whoever puts it.
	 */
	public static final FieldKey KEY_1 = new FieldKey();
	public static final FieldKey KEY_2 = new FieldKey();
	public static final FieldKey KEY_3 = new FieldKey();
	public static final FieldKey KEY_4 = new FieldKey();
	public static final FieldKey KEY_5 = new FieldKey();
	public static final FieldKey KEY_6 = new FieldKey();
	public static final FieldKey KEY_7 = new FieldKey();
	public static final FieldKey KEY_8 = new FieldKey();
	public static final FieldKey KEY_9 = new FieldKey();
	public static final FieldKey KEY_10 = new FieldKey();
	public static final FieldKey KEY_11 = new FieldKey();
	public static final FieldKey KEY_12 = new FieldKey();
	public static final FieldKey KEY_13 = new FieldKey();
	public static final FieldKey KEY_14 = new FieldKey();
	public static final FieldKey KEY_15 = new FieldKey();
	public static final FieldKey KEY_16 = new FieldKey();
	public static final FieldKey KEY_17 = new FieldKey();
	public static final FieldKey KEY_18 = new FieldKey();
	public static final FieldKey KEY_19 = new FieldKey();
	public static final FieldKey KEY_20 = new FieldKey();
	public static final FieldKey KEY_21 = new FieldKey();
	public static final FieldKey KEY_22 = new FieldKey();
	public static final FieldKey KEY_23 = new FieldKey();
	public static final FieldKey KEY_24 = new FieldKey();
	public static final FieldKey KEY_25 = new FieldKey();
	public static final FieldKey KEY_26 = new FieldKey();
	public static final FieldKey KEY_27 = new FieldKey();
	public static final FieldKey KEY_28 = new FieldKey();
	public static final FieldKey KEY_29 = new FieldKey();
	public static final FieldKey KEY_30 = new FieldKey();
	public static final FieldKey KEY_31 = new FieldKey();
	public static final FieldKey KEY_32 = new FieldKey();
	public static final FieldKey KEY_33 = new FieldKey();
	public static final FieldKey KEY_34 = new FieldKey();
	public static final FieldKey KEY_35 = new FieldKey();
	public static final FieldKey KEY_36 = new FieldKey();
	public static final FieldKey KEY_37 = new FieldKey();
	public static final FieldKey KEY_38 = new FieldKey();
	public static final FieldKey KEY_39 = new FieldKey();
	public static final FieldKey KEY_40 = new FieldKey();
	public static final FieldKey KEY_41 = new FieldKey();

	/**
	 * Private, so these 41 constants are the only keys. A new key means a new constant here.
	 */
	private FieldKey() {
	}
}
