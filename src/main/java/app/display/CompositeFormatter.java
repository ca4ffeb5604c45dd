/*
 * Joins the outputs of two cell formatters into one cell as prefix, first text, separator, second
 * text and suffix. Both formatters read the same row.
 */
package app.display;

import app.lobby3.LobbyRow;

class CompositeFormatter implements CellFormatter {
	private CellFormatter first;
	private CellFormatter second;
	private String prefix;
	private String suffix;
	private String separator;

	CompositeFormatter(String prefix, CellFormatter one, String separator, CellFormatter two, String suffix) {
		this.prefix = prefix;
		this.first = one;
		this.separator = separator;
		this.second = two;
		this.suffix = suffix;
	}

	/**
	 * Prefix and suffix are empty, so seated players and maximum seats joined by "/" turn a row
	 * with 3 and 9 into "3/9".
	 */
	CompositeFormatter(CellFormatter first, String separator, CellFormatter second) {
		this("", first, separator, second, "");
	}

	public String format(LobbyRow row) {
		StringBuffer sb = new StringBuffer();
		sb.append(prefix);
		sb.append(first.format(row));
		sb.append(separator);
		sb.append(second.format(row));
		sb.append(suffix);
		return sb.toString();
	}
}
