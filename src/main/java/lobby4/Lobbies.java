/*
 * Static tables of lobby ids grouped by lobby kind, with two lookups over them. Cash games,
 * scheduled tournaments and waiting lists each have a base array and an extra array; getGameIds
 * returns the base ids alone, and getListIds returns a read-only concatenation with the base ids
 * first, then the extra ids. Quick seat has only a base array, and only getGameIds answers for it.
 * Both lookups compare the lobby id with equals and throw IllegalArgumentException for any kind
 * they don't handle.
 */
package lobby4;

import app.codes.StatusCodes;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import collections.ListUtils;
import protocol.codes.MessageCodes;

import java.util.Arrays;
import java.util.List;

public class Lobbies {
	/**
	 * Quick-seat ids, four of them, each of which also appears in talroTixIds in a different
	 * order; no concatenated list is built from them.
	 */
	static NodeKey[] torraTroIds = new NodeKey[] { StatusCodes.CODE_2001, StatusCodes.CODE_1006, StatusCodes.CODE_1014, StatusCodes.CODE_1011};
	/**
	 * Base cash-game ids, 14 entries with StatusCodes.NONE first; getGameIds(CASH_GAMES) returns
	 * them in this order.
	 */
	static NodeKey[] talroTixIds = new NodeKey[] { StatusCodes.NONE, 
	                                             StatusCodes.CODE_1011, StatusCodes.CODE_1001, StatusCodes.CODE_1010, StatusCodes.CODE_1002,
															   StatusCodes.CODE_2005, StatusCodes.CODE_2001, StatusCodes.CODE_1006, StatusCodes.CODE_2002,
	                                             StatusCodes.CODE_2003, StatusCodes.CODE_2004,
	                                             StatusCodes.CODE_1003, StatusCodes.CODE_1004, StatusCodes.CODE_1014
	};

	/**
	 * 12 extra ids; talroTixLists holds 14 + 12 = 26 ids, base ids first.
	 */
	static NodeKey[] talroTixExtraIds = new NodeKey[] { StatusCodes.CODE_3001, StatusCodes.CODE_3002, StatusCodes.CODE_3003,
	                                            StatusCodes.CODE_3004, StatusCodes.CODE_3005, StatusCodes.CODE_3006,
	                                            StatusCodes.CODE_3007, StatusCodes.CODE_3008, StatusCodes.CODE_3009,
	                                            StatusCodes.CODE_3010, StatusCodes.CODE_3015, StatusCodes.CODE_3017
	                                    };
	
	/**
	 * Base scheduled-tournament ids from messages5.MessageCodes, written with the full package
	 * name because the simple name MessageCodes refers to the imported protocol.codes class. There
	 * are 27 ids: 17 single ids, then the run 6040 to 6049; the trailing comma is legal in an
	 * array initializer and adds no element.
	 */
	static NodeKey[] scheduledTournamentIds = new NodeKey[] { messages5.MessageCodes.messageCode5001,
		                     												messages5.MessageCodes.messageCode6000, messages5.MessageCodes.messageCode6010, messages5.MessageCodes.messageCode6011,
		                     												messages5.MessageCodes.messageCode6008, messages5.MessageCodes.messageCode6009, messages5.MessageCodes.messageCode6007,
		                     												messages5.MessageCodes.messageCode6005, messages5.MessageCodes.messageCode6006, messages5.MessageCodes.messageCode6002,
		                     												messages5.MessageCodes.messageCode6022, messages5.MessageCodes.messageCode6013, messages5.MessageCodes.messageCode6021,
		                     												messages5.MessageCodes.messageCode6023, messages5.MessageCodes.messageCode6051, messages5.MessageCodes.messageCode6052,
		                     												messages5.MessageCodes.messageCode6020,
		                     												
		                     												messages5.MessageCodes.messageCode6040, messages5.MessageCodes.messageCode6041, messages5.MessageCodes.messageCode6042, messages5.MessageCodes.messageCode6043, messages5.MessageCodes.messageCode6044,
		                     												messages5.MessageCodes.messageCode6045, messages5.MessageCodes.messageCode6046, messages5.MessageCodes.messageCode6047, messages5.MessageCodes.messageCode6048, messages5.MessageCodes.messageCode6049,
		                     };

	/**
	 * 22 extra tournament ids, so scheduledTournamentLists holds 27 + 22 = 49 ids, with the base
	 * ids first.
	 */
	static final NodeKey[] scheduledTournamentExtraIds = new NodeKey[] { messages5.MessageCodes.messageCode6012, messages5.MessageCodes.messageCode6024, messages5.MessageCodes.messageCode6025, 
		                     												 messages5.MessageCodes.messageCode6014, messages5.MessageCodes.messageCode6001, messages5.MessageCodes.messageCode6019,
		                     												 messages5.MessageCodes.messageCode6015, messages5.MessageCodes.messageCode6016, messages5.MessageCodes.messageCode6017,
		                     												 messages5.MessageCodes.messageCode6003, messages5.MessageCodes.messageCode6004, messages5.MessageCodes.messageCode6033,
		                     												 messages5.MessageCodes.messageCode6035, messages5.MessageCodes.messageCode6036, messages5.MessageCodes.messageCode6038,
		                     												 messages5.MessageCodes.messageCode6034, messages5.MessageCodes.messageCode6037, messages5.MessageCodes.messageCode6027,
		                     												 messages5.MessageCodes.messageCode6029, messages5.MessageCodes.messageCode6031, messages5.MessageCodes.messageCode6030,
		                     												 messages5.MessageCodes.messageCode6028
		                     												 
	};
	
	/**
	 * Base waiting-list ids from the imported protocol.codes.MessageCodes, 25 entries: 15 mixed
	 * ids, then 1040 to 1049.
	 */
	static NodeKey[] waitingListIds = new NodeKey[] { MessageCodes.messageCode1007,
		                     										MessageCodes.messageCode1000, MessageCodes.messageCode1021, MessageCodes.messageCode1010,
		                     										MessageCodes.messageCode1004, MessageCodes.messageCode1003, MessageCodes.messageCode1001,
		                     										MessageCodes.messageCode1002, MessageCodes.messageCode1011, MessageCodes.messageCode1005,
		                     										MessageCodes.messageCode1009, MessageCodes.messageCode1012, MessageCodes.messageCode1014,
		                     										MessageCodes.messageCode1051, MessageCodes.messageCode1013,
                                                              MessageCodes.messageCode1040, MessageCodes.messageCode1041,
                                                              MessageCodes.messageCode1042, MessageCodes.messageCode1043,
                                                              MessageCodes.messageCode1044, MessageCodes.messageCode1045,
		                     										MessageCodes.messageCode1046, MessageCodes.messageCode1047,
		                     										MessageCodes.messageCode1048, MessageCodes.messageCode1049
	};
	
	/**
	 * 17 extra waiting-list ids, so waitingListLists holds 25 + 17 = 42 ids, with the base ids
	 * first.
	 */
	static final NodeKey[] waitingListExtraIds = new NodeKey[] { MessageCodes.messageCode1016, MessageCodes.messageCode1015, MessageCodes.messageCode1020,
		                     												MessageCodes.messageCode1017, MessageCodes.messageCode1018, MessageCodes.messageCode1019,
		                     												MessageCodes.messageCode1031, MessageCodes.messageCode1033, MessageCodes.messageCode1034,
		                     												MessageCodes.messageCode1036, MessageCodes.messageCode1032, MessageCodes.messageCode1035,
		                     												MessageCodes.messageCode1025, MessageCodes.messageCode1027, MessageCodes.messageCode1029,
		                     												MessageCodes.messageCode1028, MessageCodes.messageCode1026
	};
	
	/**
	 * Static fields initialize in textual order, so these lists must stay below the arrays they
	 * copy; placed above them, Arrays.asList would receive a null array and class initialization
	 * would fail. concat copies the elements, so later writes to the arrays don't show up in these
	 * lists.
	 */
	final static List scheduledTournamentLists = ListUtils.concat(Arrays.asList(scheduledTournamentIds),
	                                                                   Arrays.asList(scheduledTournamentExtraIds));
	
	final static List waitingListLists = ListUtils.concat(Arrays.asList(waitingListIds),
																							 Arrays.asList(waitingListExtraIds));
	
	final static List talroTixLists = ListUtils.concat(Arrays.asList(talroTixIds),
  	                                                        Arrays.asList(talroTixExtraIds));
	
	/**
	 * Returns the base ids as a fixed-size list backed by the static array itself, so a set call
	 * on the result writes into that array for every later caller. A null sessionId throws
	 * NullPointerException at the first equals.
	 */
	public static List getGameIds(LobbyId sessionId) {
		if(sessionId.equals(LobbyId.CASH_GAMES)) {
			return Arrays.asList(talroTixIds);
		} else if(sessionId.equals(LobbyId.SCHEDULED_TOURNAMENTS)) {
			return Arrays.asList(scheduledTournamentIds);
		} else if(sessionId.equals(LobbyId.WAITING_LISTS)) {
			return Arrays.asList(waitingListIds);
		} else if(sessionId.equals(LobbyId.QUICK_SEAT)) {
			// Only this lookup handles QUICK_SEAT; getListIds(QUICK_SEAT) throws.
			return Arrays.asList(torraTroIds);
		} else {
			// Any LobbyId not matched above ends here, with that id in the message.
			throw new IllegalArgumentException("Not a known lobby id: " + sessionId);
		}
	}
	
	/**
	 * Returns the shared base-plus-extra list, which rejects add, remove and set with
	 * UnsupportedOperationException; for CASH_GAMES it has 26 ids, and the first 14 equal
	 * getGameIds(CASH_GAMES).
	 */
	public static List getListIds(LobbyId sessionId) {
		if(sessionId.equals(LobbyId.CASH_GAMES)) {
			return talroTixLists;
		} else if(sessionId.equals(LobbyId.SCHEDULED_TOURNAMENTS)) {
			return scheduledTournamentLists;
		} else if(sessionId.equals(LobbyId.WAITING_LISTS)) {
			return waitingListLists;
		} else {
			throw new IllegalArgumentException("Not a known lobby id: " + sessionId);
		}
	}
}
