/*
 * Lists the four suits plus UNDEFINED, each with a name, a one-letter symbol used by
 * Card.toShortString and an index from 0 to 4. fromIndex maps an index back to its suit and
 * returns UNDEFINED for any index outside 0..3.
 */
package app.card;

public enum Suit {
	/*****************************************************************************
	 * Declare suits
	 *****************************************************************************/
	HEARTS("HEARTS", "h", 0),
	CLUBS("CLUBS", "c", 1),
	DIAMONDS("DIAMONDS", "d", 2),
	SPADES("SPADES", "s", 3),
	UNDEFINED("UNDEFINED", "U", 4);
	
	/*****************************************************************************
	 *  Constructor
	 *****************************************************************************/
	private Suit (String newName, String newSymbol, int newIndex) {
		fullName = newName;
		symbol = newSymbol;
		index = newIndex;
	}
	
	/*****************************************************************************
	 * @see java.lang.Object#toString()
	 *****************************************************************************/
	public String toString() {
		// Returns the full name, e.g. "HEARTS", as used in Card.toString.
		return fullName;
	}
	
	/*****************************************************************************
	 * Getters
	 *****************************************************************************/
	public int getIndex() {
		return index;
	}
	public String getSymbol() {
		return symbol;
	}


	/*****************************************************************************
	 * Find suit based on index
	 *****************************************************************************/
	public static Suit fromIndex(final int index) {
		// E.g. 2 gives DIAMONDS; 4 and any other unknown index give UNDEFINED.
		switch (index) {
			case 0 : return HEARTS;
			case 1 : return CLUBS;
			case 2 : return DIAMONDS;
			case 3 : return SPADES;
			default : return UNDEFINED;
		}
	}
	
	/*****************************************************************************
	 * Instance variables
	 *****************************************************************************/
	private String fullName;
	private int index;
	private String symbol;

}
