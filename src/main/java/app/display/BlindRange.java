/*
 * Builds a stakes range cell as "first-second", choosing the two amount formatters from
 * TableColumns by the row's betting type.
 */
package app.display;

import app.lobby3.LobbyRow;
import game.rules.BettingType;

class BlindRange implements CellFormatter {
	public String format(LobbyRow row) {
		StringBuffer sb = new StringBuffer();
		CellFormatter first = TableColumns.smallBlindFormat;
		CellFormatter second = TableColumns.potLimitBigBlind;
		
		// Limit rows show the big blind B and then 2B, the doubled second level. Other types keep
		// the small blind as the first amount, except pot limit.
		if (BettingType.LIMIT.equals(row.getBettingType())) {
			first = TableColumns.bigBlindFormat;
			second = TableColumns.bigBlindSecondLevel;
		}
		else
			if (BettingType.POT_LIMIT.equals(row.getBettingType()))
				first = TableColumns.potLimitBigBlind;
		
		sb.append(first.format(row));
		sb.append("-");
		sb.append(second.format(row));
		return sb.toString();
	}
}
