/*
 * Enumerates the kinds of money an amount can be, each with a readable description, and converts
 * the codes and ids used by different server sides into these constants.
 */
package app.i18n;

import common.Assert;

public enum MonetaryType {
	
	                     
	NULL                ("null"),
    DONT_CARE           ("Don't care"),
    PLAY_MONEY          ("Play money"),
	REAL_MONEY          ("Real money"),
    TOURNAMENT_CHIPS	("Chips");

	private String description;

	private MonetaryType(String description) {
		this.description = description;
	}

	public boolean isRealMoney() {
		return this.equals(MonetaryType.REAL_MONEY);
	}	

	public boolean isPlayMoney() {
		return this.equals(MonetaryType.PLAY_MONEY);
	}

	/**
	 * A currency a table can be played for: real or play money. NULL, DONT_CARE and tournament
	 * chips are not.
	 */
	public boolean isValid() {
		return isRealMoney() || isPlayMoney();
	}
    

	public static MonetaryType fromShortCode(String shortCode) {
		// Case-insensitive; any code other than RM, PM or TC yields NULL rather than failing.
		MonetaryType type = NULL;
		if (shortCode.equalsIgnoreCase("RM")) {
			type = REAL_MONEY;
		}
		else if (shortCode.equalsIgnoreCase("PM")) {
			type =  PLAY_MONEY;
		}
		else if (shortCode.equalsIgnoreCase("TC")) {
			type =  TOURNAMENT_CHIPS;
		}
		return type;
	}

	public static MonetaryType fromTourByte(byte monetaryTypeId) {
		// Only real and play money have byte ids here; other values go to Assert.fail and yield
		// null if it returns.
		switch (monetaryTypeId) {
		case 0 : return REAL_MONEY;
		case 1 : return PLAY_MONEY;
		default:
			Assert.fail("Unknown tour-server-side monetary type: " + monetaryTypeId);
			return null;
		}
	}

	
	public static MonetaryType fromCoreId(int coreId) {
		switch (coreId) {
		case 0 : return REAL_MONEY;
		case 1 : return PLAY_MONEY;
		// Unlike the tour mappings, core ids include tournament chips as 2.
		case 2 : return TOURNAMENT_CHIPS;
		default:
			Assert.fail("Unknown core-server-side monetary type: " + coreId);
			return null;
		}
	}

    public static MonetaryType fromTourId(int tourId) {
		switch (tourId) {
		case 0 : return REAL_MONEY;
		case 1 : return PLAY_MONEY;
		// Throws directly instead of using Assert.fail, so this method never returns null.
		default: throw new RuntimeException("Unknown tour-server-side monetary type: " + tourId);
		}
	}

	public String getDescription() {
		return description;
	}
}
