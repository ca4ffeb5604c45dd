package tournament.details;

import app.property.NodeKey;

/**
 * Ids of the properties nested in a cash-table seat property (codes 3001 to 3010): the table
 * number, the seated player's name, the player's buy-in id and whether the player sits in.
 */
public class DetailKeys {
	public static final NodeKey TABLE_NUMBER = new NodeKey(1);
	public static final NodeKey PLAYER_NAME = new NodeKey(2);
	public static final NodeKey BUY_IN_ID = new NodeKey(3);
	public static final NodeKey SAT = new NodeKey(4);
}
