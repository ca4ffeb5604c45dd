package app.client2;

import app.i18n.Credits;
import app.ticket.Ticket;
import crash.report.CrashReporter;

/**
 * Contains only data and utility methods
 * about tournament seats
 */
public class Tournament extends Player implements Comparable  {

    /**
     * True if the tour is active otherwise false
     */
    private boolean active;

    /**
     * The currency type of the tournament
     */
    private Credits currency;

    /**
     * Holds the rank of the tournament
     */
    private int rank;

    /**
     * Holds the buy-in amount of the tour
     */
    private Credits buyIn;

    /**
     * Contains the prize pool details of the tournament
     */
    private Ticket[] prizes;

    /**
     * Constructor
     *
     * @param id          the id of the tour
     * @param rank        the rank of the tournament
     * @param name        the name of the tournament
     * @param buyIn       the buy-in
     * @param prizes      the prize pool details
     * @param currency    the currency used in the tournament, ZERO when null.
     * @param errorReporter the error reporter
     */
    Tournament(long id, int rank, String name, Credits buyIn, Ticket[] prizes, Credits currency, CrashReporter errorReporter) {
        super(id, name, errorReporter);
        this.rank = rank;
        this.buyIn = buyIn;
        this.prizes = prizes;
        this.active = false;

        // A null currency becomes ZERO, so hasCurrency is true; only an explicit UNKNOWN makes it
        // false.
        if(currency == null)
            currency = Credits.ZERO;

        setCurrency(currency);
    }

    /**
     * Convenience constructor. Buy-in and prizes are null, the currency is unknown.
     *
     * @param id the id of the tour
     * @param name the name of the tournament
     * @param errorReporter the error reporter
     */
    Tournament(long id, String name, CrashReporter errorReporter) {
        // Rank is set directly to Integer.MAX_VALUE, which skips the at-least-1 check in setRank;
        // buy-in and prizes stay null.
        this(id, Integer.MAX_VALUE, name, null, null, Credits.UNKNOWN, errorReporter);
    }
    
    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object o) {
        // Orders by id, ascending. Equal ids give 0, and a non-Tournament argument throws
        // IllegalArgumentException.
        if (equals(o))
            return 0;
        
        if(o instanceof Tournament) {
            final Tournament other = (Tournament) o;
            return (getId() < other.getId()) ? -1 : ((getId() == other.getId()) ? 0 : 1);
        }
        
        throw new IllegalArgumentException("Illegal comparison.");
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object o) {
        // Identity is the id alone; name, rank, buy-in and currency are not compared.
        if(o == null || ! (o instanceof Tournament))
            return false;
        
        final Tournament other = (Tournament) o;
        
        return (getId() == other.getId());
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // The long id is cut to its low 32 bits; ids that collide here are still told apart by
        // equals.
        return (int) getId();
    }

    /**
     * @return the amount won (the cash part of the prize)
     */
    public Credits getPrizeAmount() {
        return this.buyIn;
    }

    /**
     * @return the prize pool details
     */
    public Ticket[] getPrizes() {
        return prizes;
    }

    /**
     * @param buyIn the buy in amount
     */
    public void setPrizeAmount(Credits buyIn) {
        this.buyIn = buyIn;
    }

    /**
     * @return true if the tournament is active. false otherwise
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @param active true if the tournament is active. false otherwise
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Set the currency type of the tournament.
     * @param currency the Credits class that holds the currency type.
     */
    public void setCurrency(Credits currency) {
        this.currency = currency;
    }

    /**
     * Get the currency type of this tournament.
     *
     * @return Return the currency type
     */
    public Credits getCurrency() {
        return currency;
    }

    /**
     * @param prizes the prize pool details
     */
    public void setPrizes(Ticket[] prizes) {
        this.prizes = prizes;
    }

    /**
     * Set the rank number of this entry.
     * @param rank the rank number. 0 is never a rank.
     */
    public void setRank(int rank) {
        // Rank must be at least 1; 0 and negative values throw.
        if (rank < 1) {
            throw new IllegalArgumentException("Should never have a negative rank");
        }
        this.rank = rank;
    }
    
    /**
     * @return the rank value of the tournament
     */
    public int getRank() {
        return rank;
    }
    
    /** Whether the tournament has a currency type set.*/
    public boolean hasCurrency() {
        // UNKNOWN counts as no currency, while ZERO counts as a currency.
        return !Credits.UNKNOWN.equals(getCurrency());
    }
}
