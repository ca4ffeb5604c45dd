package app.client2;

/**
 * The class stores the state of a hand. 
 */
public class HandState {
	
	/** The state of being in a hand or not.*/
	private HandStatus state = HandStatus.UNDEFINED;
	
	/** Mark that we're not in a hand. */
	public void markNotInHand() {
		state = HandStatus.NOT_IN_HAND;
	}
	
	/** Mark that we are in a hand. */
	public void markInHand() {
		state = HandStatus.IN_HAND;
	}

    /** Set if we are in a hand or not.*/
    public void setInHand(boolean inHand) {
        state = inHand ? HandStatus.IN_HAND : HandStatus.NOT_IN_HAND;
    }
	
	/** Get if we are in a hand.*/
	public boolean isInHand() {
		// UNDEFINED counts as not in hand, and no method ever returns the state to UNDEFINED.
		return HandStatus.IN_HAND.equals(state);
	}
}
