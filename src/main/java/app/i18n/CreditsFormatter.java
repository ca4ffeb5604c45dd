/*
 * Turns Credits into display text according to a format style, an abbreviation flag and an
 * optional locale, offered as six preset instances. Don't-care and chip amounts print as whole
 * numbers, optionally shortened with K. All other amounts are treated as hundredths, rounded down
 * when large in the truncating style, and printed through a NumberFormat with up to two decimals.
 * Except in the plain style, they also get a leading currency symbol. The static symbol helpers
 * serve CreditsFactory.parse when it reads user text.
 */
package app.i18n;

import common.Assert;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class CreditsFormatter {
    /**
     * Null means the JVM default locale is used.
     */
    private final Locale locale;

    public static final CreditsFormatter PLAIN = new CreditsFormatter(FormatStyle.NO_CURRENCY_SIGN_AND_NO_GROUPING_SYMBOL_STYLE, false, null);
    public static final CreditsFormatter TRUNCATED_ABBREVIATED = new CreditsFormatter(FormatStyle.TRUNCATED_WITH_K, true, null);
    public static final CreditsFormatter TRUNCATED = new CreditsFormatter(FormatStyle.TRUNCATED_WITH_K, false, null);
    public static final CreditsFormatter EXACT = new CreditsFormatter(FormatStyle.EXACT, false, null);
    public static final CreditsFormatter EXACT_ABBREVIATED = new CreditsFormatter(FormatStyle.EXACT, true, null);
    public static final CreditsFormatter EXACT_US = new CreditsFormatter(FormatStyle.EXACT, false, Locale.US);

    private FormatStyle style;
	private boolean abbreviated;
	
	private CreditsFormatter(FormatStyle style, boolean abbreviated, final Locale locale) {
		Assert.notNull(style);
		this.style = style;
		this.abbreviated = abbreviated;
        this.locale = locale;
    }

	public boolean isAbbreviated() {
		return abbreviated;
	}
	
	public String format(Credits credits) {
		Assert.notNull(credits);
		
		if (credits.isUnknown()) {
			return "";
		}
		// Abbreviated formatters show zero as empty text.
		if (credits.isZero() && isAbbreviated()) {
			return "";
		}
        if (credits.isTypeDontCare() || credits.isTournamentChipsType()) {
            return formatAbbreviated(credits);
        }
        NumberFormat numberFormat;
        if (locale == null) {
            numberFormat = NumberFormat.getNumberInstance();
        } else {
            numberFormat = NumberFormat.getInstance(locale);
        }
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(2);

        assert credits.isTournamentChipsType() == false;
        // Only TRUNCATED_WITH_K amounts of 100000 or more are rounded down, e.g. 123456 becomes
        // 123400 and prints as 1,234 in a comma-grouping locale.
        final boolean truncating = style.equals(FormatStyle.TRUNCATED_WITH_K) && !isSmall(credits);
        if (truncating) {
            credits = roundDown(credits);
        }
        BigDecimal decimalAmount = toDecimal(credits);
        String out;
        if (style.equals(FormatStyle.NO_CURRENCY_SIGN_AND_NO_GROUPING_SYMBOL_STYLE)) {
            numberFormat.setGroupingUsed(false);
            out = numberFormat.format(decimalAmount);
        }
        else {
            out = currencySymbol(credits) + numberFormat.format(decimalAmount);
        }
        // Pads a single decimal to two: 1250 prints as 12.5 and becomes 12.50, while 1200 prints
        // as 12 and stays whole because its remainder by 100 is zero.
        if (!truncating && credits.getAmount() % 10 == 0 && credits.getAmount() % 100 > 0) {
            out = out + "0";
        }
        return out;
    }
	
	// Plain amount without decimals, shortened with K when truncating.
	private String formatAbbreviated(Credits credits) {
		if (style.equals(FormatStyle.TRUNCATED_WITH_K)) {
			return abbreviate(Long.toString(credits.getAmount()));
		}
		else {
			return Long.toString(credits.getAmount());
		}
	}

    public String currencySymbol(Credits credits) {
        if(credits.getType().isUsd()) {
            return "$";
        }
        else if(credits.getType().isEuro()) {
            return "€"; 
        }

        return "";
    }

    public static boolean isSmall(Credits credits) {
        assert (credits.isTournamentChipsType() == false);
        // Amounts below 100000 count as small and are never rounded down.
        return credits.getAmount() < 100000;
    }
    
    private Credits roundDown(Credits credits) {
        assert (credits.isTournamentChipsType() == false);
        assert (isSmall(credits) == false);

        return new Credits((credits.getAmount() / 100) * 100, credits.getType());
        
    }
    
    private BigDecimal toDecimal(Credits credits) {
        // Scale 2 reads the long as hundredths: 1234 becomes 12.34.
        return BigDecimal.valueOf(credits.getAmount() , 2);
    }
    
    private String abbreviate(String amount) {
        if (amount == null || amount.length() == 0) {
            return amount;
        }
        long amountInCents = Long.parseLong(amount);
        StringBuffer result = new StringBuffer();
        // Values below 100000 print in full; larger ones are divided by 1000 and truncated, e.g.
        // 250999 becomes 250K.
        if (amountInCents < 100000) {
        	result.append(amountInCents);
        }
        else {
            result.append(amountInCents / 1000);
            result.append('K');
        }

        return result.toString();
    }
	
	public static String stripSymbol(final String withSymbol) {
		// Only a leading dollar or euro sign is removed; other text passes through unchanged.
		return withSymbol.substring(symbolOf(withSymbol).length());
	}
	
	public static String symbolOf(final String withSymbol) {
		if (withSymbol.startsWith("$")) {
			return withSymbol.substring(0, "$".length());
		}
		else if (withSymbol.startsWith("€")) {
			return withSymbol.substring(0, "€".length());
		}
		return "";
	}

	}
