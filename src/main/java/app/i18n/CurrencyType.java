/*
 * Defines a fixed set of currency constants identified by a code string, with equality and hashing
 * based on that code. It also maps textual codes and numeric server ids to the constants.
 */
package app.i18n;

import common.Assert;

public final class CurrencyType {

    public static final CurrencyType NULL        = new CurrencyType("NULL");
	public static final CurrencyType DONT_CARE   = new CurrencyType("DONT_CARE");
	public static final CurrencyType EUR         = new CurrencyType("EUR");
	public static final CurrencyType GBP         = new CurrencyType("GBP");
	public static final CurrencyType SEK         = new CurrencyType("SEK");
	public static final CurrencyType USD         = new CurrencyType("USD");      
	private final String code;

	/**
	 * The private constructor limits instances to the constants above.
	 */
	private CurrencyType(String code) {
		this.code = code;
	}


	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		final CurrencyType currency = (CurrencyType) obj;

		if (!code.equals(currency.code)) {
			return false;
		}

		return true;
	}
	
	public int hashCode() {
        return code.hashCode();
    }

	public String toString() {
        return code;
    }

	public String getCode() {
		return code;
	}

	public static CurrencyType fromCode(String code) {
		// Matching is case-insensitive and accepts only USD, EUR and NO CURRENCY; any other code
		// goes to Assert.fail, and NULL is returned if that call returns.
		CurrencyType currency = NULL;
		
		if (code.equalsIgnoreCase("USD")) {
            currency = USD;
        }
		else if (code.equalsIgnoreCase("EUR")) {
            currency = EUR;
        }
		else if (code.equalsIgnoreCase("NO CURRENCY")) {
            currency = NULL;
        }
        else {
            Assert.fail("Unexpected currency type: " + code);
        }			
		
		return currency;
	}

	public static CurrencyType fromServerId(int serverId) {
		// Ids 0 to 3 map to USD, GBP, EUR and SEK; other ids go to Assert.fail and yield null if
		// it returns.
		switch (serverId) {
		case 0 : return USD;
        case 1 : return GBP;
		case 2 : return EUR;
		case 3 : return SEK;
		default: 
			Assert.fail("Unknown server-side currency type: " + serverId);
        	return null;
		}
	}

    
}
