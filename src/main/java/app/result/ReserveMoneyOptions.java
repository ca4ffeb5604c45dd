/*
 * Holds buy-in settings as Credits: four fixed amounts set at construction, plus two settable
 * values, pendingBuyIn and reserveLimit. Equality goes through ValueComparison and the hash
 * through HashCalculator, and the hash is cached after the first hashCode call. getValues and
 * toString report only the four fixed fields.
 */
package app.result;

import app.i18n.Credits;
import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

public class ReserveMoneyOptions implements ValueProvider {
	/**
	 * A single shared instance with every fixed amount and pendingBuyIn at Credits.ZERO and
	 * reserveLimit null; its setters change it for every holder.
	 */
	public final static ReserveMoneyOptions DEFAULT = new ReserveMoneyOptions();

	private final Credits minBuyIn;
	private final Credits maxBuyIn;
	private final Credits minInterval;
	private final Credits defaultBuyIn;
	/**
	 * These two are the only non-final fields, and changing them leaves the output of getValues
	 * and toString the same.
	 */
	private Credits pendingBuyIn;
	private Credits reserveLimit;

	ReserveMoneyOptions() {
		this(Credits.ZERO,Credits.ZERO,Credits.ZERO,Credits.ZERO, Credits.ZERO, null);
	}

	/**
	 * Leaves pendingBuyIn and reserveLimit null until their setters are called.
	 */
	public ReserveMoneyOptions(Credits aMinBuyIn, Credits aMaxBuyIn, Credits aMinInterval, Credits aDefaultBuyIn) {
		this(aMinBuyIn, aMaxBuyIn, aMinInterval, aDefaultBuyIn, null, null);
	}

	public ReserveMoneyOptions(Credits aMinBuyIn, Credits aMaxBuyIn, Credits aMinInterval, Credits aDefaultBuyIn, Credits aPendingBuyIn, Credits aReserveLimit) {
		this.minBuyIn = aMinBuyIn;
		this.maxBuyIn = aMaxBuyIn;
		this.minInterval = aMinInterval;
		this.defaultBuyIn = aDefaultBuyIn;
		this.pendingBuyIn = aPendingBuyIn;
		this.reserveLimit = aReserveLimit;
	}

	public Credits getMinBuyIn() {
		return this.minBuyIn;
	}

	public Credits getMaxBuyIn() {
		return this.maxBuyIn;
	}

	public Credits getMinInterval() {
		return this.minInterval;
	}

	public Credits getDefaultBuyIn() {
		return this.defaultBuyIn;
	}

	public Credits getPendingBuyIn() {
		return this.pendingBuyIn;
	}

	public void setPendingBuyIn(Credits pendingBuyIn) {
		this.pendingBuyIn = pendingBuyIn;
	}

	public void setReserveLimit(Credits reserveLimit) {
		this.reserveLimit = reserveLimit;
	}

	public Credits getReserveLimit() {
		return this.reserveLimit;
	}

	@Override
	public boolean equals(Object obj) {
		return ValueComparison.sameValues(this, obj);
	}

	/**
	 * -1 means the hash is not computed yet. The cache is never cleared, and an object whose hash
	 * comes out as -1 recomputes it on every call.
	 */
	private int cachedHash = -1;

	private void computeHash() {
		this.cachedHash = HashCalculator.computeHash(this);
	}

	@Override
	public int hashCode() {
		if (this.cachedHash == -1) {
			computeHash();
		}
		return this.cachedHash;
	}

	public List getValues() {
		List result = new ArrayList();
		result.add(this.minBuyIn);
		result.add(this.maxBuyIn);
		result.add(this.minInterval);
		result.add(this.defaultBuyIn);
		return result;
	}

	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("ReserveMoneyOptions[");
		result.append("minBuyIn=");
		result.append(this.minBuyIn);
		result.append(", ");
		result.append("maxBuyIn=");
		result.append(this.maxBuyIn);
		result.append(", ");
		result.append("minInterval=");
		result.append(this.minInterval);
		result.append(", ");
		result.append("defaultBuyIn=");
		result.append(this.defaultBuyIn);
		return result.toString();
	}

}
