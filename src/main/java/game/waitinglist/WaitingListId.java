/*
 * Identifier wrapping a long, with a "WL-" prefixed text form that round-trips through the String
 * constructor; equality and hashing are delegated to common helpers that receive this
 * ValueProvider.
 */
package game.waitinglist;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

public class WaitingListId implements ValueProvider {
	
	private long value;
	private int cachedHash=-1;
	
	private static final String	PREFIX="WL-";

	public WaitingListId(long value) {
		this.value=value;
	}
	
	/**
	 * Example: "WL-42" gives 42, while "XX-42" or "WL-abc" throws IllegalArgumentException.
	 */
	public WaitingListId(String prefixedValue) {
		if (!prefixedValue.startsWith(PREFIX)) {
			throw new IllegalArgumentException("Waiting list string has wrong prefix: "+prefixedValue);
		}
		try {
			value=Long.parseLong(prefixedValue.substring(PREFIX.length()));
		}
		catch (NumberFormatException e) {
			throw new IllegalArgumentException("Waiting list string has wrong format: "+prefixedValue);
		}
	}
	
	public long getValue() {
		return this.value;
	}
	
	public String toPrefixedString() {
		return PREFIX+String.valueOf(this.value);
	}

	public List getValues() {
		final List ret=new ArrayList();
		ret.add(Long.valueOf(value));
		return ret;
	}

	@Override
	public boolean equals(Object o) {
		return ValueComparison.sameValues(this, o);
	}
	
	private void computeHash() {
		cachedHash=HashCalculator.computeHash(this);
	}

	@Override
	public int hashCode() {
		// -1 marks a hash not yet computed, so a real hash of -1 is computed again on every call.
		if (cachedHash==-1) {
			computeHash();
		}
		return cachedHash;
	}
}
