/*
 * Builds Credits that all share one wallet, made from a monetary type and a currency category,
 * either from a raw amount or by parsing user text that may start with a dollar or euro sign.
 */
package app.i18n;

public class CreditsFactory  {
	private Wallet creditsType;

	public CreditsFactory(MonetaryType type, CurrencyType category) {
		creditsType = new Wallet(type, category);
	}
	
	public static CreditsFactory createDefault() {
        // Tournament chips with no currency category.
        return new CreditsFactory(MonetaryType.TOURNAMENT_CHIPS, CurrencyType.NULL);
    }

	public Credits create(long amount) {
		return new Credits(amount, creditsType);
	}

    public Credits parse(String str) {
    	long amount;
        try {
            // Example: "€1.234,56" is stripped to "1.234,56", commas become "1.234.56", and every
            // point but the last is then dropped, giving "1234.56".
            String replacedDecimalPoints = CreditsFormatter.stripSymbol(str).replaceAll(",", ".");
            int firstDecimalPoint = replacedDecimalPoints.indexOf(".");
            if(firstDecimalPoint != -1 && replacedDecimalPoints.indexOf(".", firstDecimalPoint + 1) != -1) {
            	replacedDecimalPoints = replacedDecimalPoints.replaceAll("[.](?=.*[.])", "");
            }
            double parsedAmount = Double.parseDouble(replacedDecimalPoints);
            // Non-chip amounts are entered in whole units but stored in hundredths, e.g. 12.34
            // becomes 1234; chip amounts are kept as parsed.
            if (!creditsType.isTournamentChips()) {
                parsedAmount = parsedAmount * 100.0f;
            }
            amount = Math.round(parsedAmount);
        }
        catch (NumberFormatException e) {
            // Text that cannot be parsed gives an amount of zero instead of an exception.
            amount = 0;
        }
        
        return new Credits(amount, creditsType);
    }

	public Wallet getCreditsType() {
		return creditsType;
	}
	
}
