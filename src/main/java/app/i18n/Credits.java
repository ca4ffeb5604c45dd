/*
 * Represents an immutable amount of money or chips as a long, tagged with a Wallet type, where -1
 * marks an unknown value that may only carry the don't-care type. Arithmetic and comparisons first
 * reject or propagate unknowns, then reconcile the two wallets through commonType. A don't-care
 * wallet takes the other side's type, equal wallets keep theirs, and any other pair fails through
 * Assert.fail. Results are new instances, an operand or the UNKNOWN constant; nothing is changed
 * in place. Text output goes through CreditsFormatter, and createFactory yields a CreditsFactory
 * that builds more Credits of the same wallet.
 */
package app.i18n;

import app.log.Logger2;

import common.Assert;
import common.HashCalculator;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

public class Credits implements ValueProvider, Comparable {

	/**
	 * Shared marker for an unknown amount; the constructor accepts -1 only together with the
	 * don't-care wallet, so every unknown carries that type.
	 */
	public static final Credits UNKNOWN = new Credits(-1, Wallet.DONT_CARE);
	public static final Credits ZERO = new Credits(0, Wallet.DONT_CARE);

	private final Wallet type;
	private final long amount;
	/**
	 * Caches the HashCalculator result on the first hashCode call; -1 means not yet computed, so a
	 * hash that happens to equal -1 is recomputed on each call.
	 */
	private int hash = -1;

	public Credits(long amount) {
		this(amount, Wallet.DONT_CARE);
	}
	
	public Credits(Credits credits) {
		this(credits.amount, credits.type);
	}
	
	public Credits(long amount, Wallet creditsType) {
		// Amounts below -1 are rejected; -1 itself is the unknown marker, and 0 and up are
		// ordinary values.
		Assert.requireTrue(amount >= -1, "Tried to create credits out of negative amount");
		Assert.notNull(creditsType);
		Assert.requireTrue(creditsType.isSpecified(), "Must be valid credits type");
		Assert.requireTrue(amount != -1 || creditsType.isDontCare(),
				"Undefined credits value must have do not care monetary type");

		this.amount = amount;
		this.type = creditsType;
	}
	
	public long getAmount() {
		// Reading the amount of an unknown fails, which is why the arithmetic methods test
		// isUnknown before calling this.
		Assert.requireFalse(isUnknown(), "Cannot allow this value to be passed outside this class.");
		return amount;
	}
	
	public boolean isZero() {
		return amount == 0;
	}

	public boolean isUnknown() {
		return amount == -1;
	}

	public String format() {
		return CreditsFormatter.EXACT.format(this);
	}

	public String formatWith(CreditsFormatter formatter) {
		return formatter.format(this);
	}

	public Credits add(Credits credits) {
		Assert.notNull(credits);

		// An unknown on either side makes the result unknown, e.g. UNKNOWN plus 500 gives UNKNOWN.
		if (isUnknown() || credits.isUnknown()) {
			return UNKNOWN;
		}
		// Adding zero returns this instance unchanged and skips the wallet check, so a zero from a
		// different wallet does not fail here.
		if (credits.getAmount() == 0) {
			return this;
		}
		
		// Fails unless the wallets are compatible; e.g. a don't-care 200 plus 300 in a specific
		// wallet yields 500 in that specific wallet.
		Wallet type2 =  combineTypes(this, credits);
		
		long amount2 = getAmount() + credits.getAmount();
		return new Credits(amount2, type2);
	}
	
	public Credits subtract(Credits credits) {
		Assert.notNull(credits);

		if (isUnknown() || credits.isUnknown()) {
			return UNKNOWN; 
		}
		if (credits.getAmount() == 0) {
			return this;
		}
		
		Wallet type2 =  combineTypes(this, credits);
		
		long amount2 = getAmount() - credits.getAmount(); 
		// A negative difference is logged and then clamped by the next step, e.g. 300 minus 500
		// gives 0, not -200.
		if(amount2 < 0) {
			Logger2.getInstance().warn(this, "********Tried to subtract " + credits.getAmount() + 
					" from " + getAmount() + " *************");
		}
		amount2 = Math.max(0, amount2);
		return new Credits(amount2, type2);
	}

	public boolean isBetween(Credits lower, Credits upper) {
		Assert.notNull(lower);
		Assert.notNull(upper);
		checkCompatible(lower, upper);
		Assert.requireFalse(isUnknown() || lower.isUnknown() || upper.isUnknown(),
				"Cannot relate to interval with unknowns");
		
		// Both bounds are inclusive: 100 is between 100 and 200.
		return getAmount() >= lower.getAmount() && getAmount() <= upper.getAmount();
	}
	
	public boolean isGreaterThan(Credits credits) {
		Assert.notNull(credits);
		checkCompatible(this, credits);
		Assert.requireFalse(isUnknown() || credits.isUnknown(),	"Cannot compare unknowns");
		return amount > credits.amount;
	}

    public boolean isAtLeast(Credits credits) {
		Assert.notNull(credits);
		checkCompatible(this, credits);
		Assert.requireFalse(isUnknown() || credits.isUnknown(),	"Cannot compare unknowns");
		return amount >= credits.amount;
	}
	
	public boolean isLessThan(Credits credits) {
		Assert.notNull(credits);
		checkCompatible(this, credits);
		Assert.requireFalse(isUnknown() || credits.isUnknown(),	"Cannot compare unknowns");
		return amount < credits.amount;
	}

    public boolean isAtMost(Credits credits) {
		Assert.notNull(credits);
		checkCompatible(this, credits);
		Assert.requireFalse(isUnknown() || credits.isUnknown(),	"Cannot compare unknowns");
		return amount <= credits.amount;
	}
    
    public List getValues() {
        List values = new ArrayList();
        values.add(Long.valueOf(amount));     
        return values;
    }

	public boolean isDivisibleBy(Credits divisor) {
		Assert.notNull(divisor);
		Assert.requireTrue(divisor.getAmount() > 0, "input must be larger than zero");
		checkCompatible(this, divisor);
		Assert.requireFalse(isUnknown() || divisor.isUnknown(),	"Cannot check devidability of unknowns");
		// Example: 250 is divisible by 50 (250 % 50 == 0) but not by 100.
		return getAmount() % divisor.getAmount() == 0;
	}

	public long divide(Credits divisor) {
        Assert.notNull(divisor);
        Assert.requireTrue(divisor.getAmount() > 0, "input must be larger than zero");
        checkCompatible(this, divisor);
        Assert.requireFalse(isUnknown() || divisor.isUnknown(), "Cannot check devidability of unknowns");
        // Integer division truncates: 250 divided by 100 gives 2.
        return getAmount() / divisor.getAmount();
	}

    public Credits remainder(Credits divisor) {
        // Uses the raw fields with none of divide's asserts; a zero divisor throws
        // ArithmeticException. The result gets this instance's wallet through its factory, e.g.
        // 250 with divisor 100 gives 50.
        long remainderAmount = amount % divisor.amount;
        return this.createFactory().create(remainderAmount);    
    }
	
    public Credits roundToMultiple(Credits divisor) {
        // Rounds down to a multiple of the divisor by removing the remainder, e.g. 250 with
        // divisor 100 gives 250 - 50 = 200.
        long remainderAmount = amount % divisor.amount;
        return this.createFactory().create(amount - remainderAmount);
    }

	public static Credits sum(Credits[] credits) {
		// An empty array yields the don't-care ZERO.
		if(credits.length == 0) {
			return ZERO;
		}
		// Starting from a zero in the first element's wallet makes the total carry that wallet;
		// each element is checked against the running total, so mixing two specific wallets fails.
		Credits total = new Credits(0, credits[0].getType());
		for (Credits credit : credits) {
			checkCompatible(total, credit);
			total = total.add(credit);
		}
		return total;
	} 

	public static Credits max(final Credits ...credits) {
		// Needs at least one argument; an empty call throws ArrayIndexOutOfBoundsException here.
		Credits result = credits[0];
		for (Credits credit : credits) {
            // isAtLeast is true on ties, so among equal maxima the last one is returned.
            if (credit.isAtLeast(result)) {
                checkCompatible(result, credit);
                result = credit;
            }
		}
		return result;
	}

    public static Credits min(final Credits... credits) {
        Credits result = credits[0];
        for (Credits credit : credits) {
            // The strict comparison keeps the first of several equal minima.
            if (credit.isLessThan(result)) {
                checkCompatible(result, credit);
                result = credit;
            }
        }
        return result;
    }

	
	public Credits multiply(int multiplier) {
		if(isUnknown()) {
			return UNKNOWN;
		}
		// There is no overflow check, and the product must still meet the constructor's range, so
		// a negative multiplier on a positive amount fails its assertion.
		return new Credits(amount * multiplier, type);
    }
	
	public int compareTo(Object credits) {
		Credits creditsInt = (Credits)credits;
        // Wallets that cannot be combined are only logged here, not rejected.
        if(commonType(this, creditsInt) == null) {
            Logger2.getInstance().warn(this, "Credits: Compare credits with different monetary types");
        }
		// Ordering uses the amount alone, so UNKNOWN (-1) sorts before ZERO.
		if (amount < creditsInt.amount) {
			return -1;
		}
		else if (amount > creditsInt.amount) {
			return 1;
		}
		else {
			return 0;
		}
	}
	
	public boolean equals(Object obj) {
		if(obj == this) {
			return true;
		}
		if (obj instanceof Credits) {
			Credits creditsInt = (Credits) obj;
			// Only the amount is compared; the wallet is ignored.
			return creditsInt.amount == this.amount;
		}
		else {
			return false;
		}
	}
	
	private void computeHash() {
		hash = HashCalculator.computeHash(this);
    }

	public int hashCode() {
		if(hash == -1) {
			computeHash();
		}
		return hash;
	}
	
	public String toString() {
		// An unknown formats as an empty string, giving Credits[].
		return "Credits[" + format() + "]";
	}
	
	public boolean isRealMoneyType() {
		return type.isRealMoney();
	}	
	
	public boolean isPlayMoneyType() {
	    return type.isPlayMoney();
	}
	
	public boolean isTournamentChipsType() {
        return type.isTournamentChips();
    }

	public boolean hasCreditsType() {
		// Wallet.NULL marks a missing wallet; commonType requires both sides to have one.
		return type != Wallet.NULL;
	}
	
	public String getCurrencyCode() {
		return type.getCategoryName();
	}

	public String formatCurrencySymbol() {
		return CreditsFormatter.EXACT.currencySymbol(this);
	}
	
	public Wallet getType() {
		return type;
	}

	public CreditsFactory createFactory() {
		// The factory gets this wallet's monetary type and category, so what it creates belongs to
		// the same kind of wallet.
		return new CreditsFactory(type.getType(), type.getCategory());
	}

	static void checkCompatible(Credits one, Credits other) {
		combineTypes(one, other);
	}
	
	static Wallet combineTypes(Credits one, Credits other) {
		Wallet monetary = commonType(one, other);
		if(monetary == null) {
			Assert.fail("Tried to combine " + one + " with " + other);
		}
		return monetary;
	}
	
	/**
	 * Order matters: if both sides are don't-care, the result is the other's don't-care wallet.
	 * Null means the pair is incompatible, which combineTypes turns into a failure and compareTo
	 * only logs.
	 */
	static Wallet commonType(Credits one, Credits other) {
		Assert.requireTrue(one.hasCreditsType(), "CreditsType has to be specified");
		Assert.requireTrue(other.hasCreditsType(), "CreditsType has to be specified");
		if(one.isTypeDontCare()) {
			return other.getType();
		} 
		if(other.isTypeDontCare()) {
			return one.getType();
		}
		if(one.hasSameType(other)) {
			return one.getType();
		}
		return null;
	}

	boolean isTypeDontCare() {
		return type.isDontCare();
	}

	private boolean hasSameType(Credits that) {
    	return this.type.equals(that.type);
    }



}
