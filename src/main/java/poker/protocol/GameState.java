/*
 * Snapshot of a poker table's game: participants, board cards, pots, rake and dead bets, turn and
 * button positions, state key, table properties, private player data, bring-ins, betting round,
 * move timers, server version and high-card-for-button data. write and read walk the fields in one
 * fixed order, so the two methods must change together or every field after the change is misread.
 * Each optional field is preceded by a one-byte flag that is 1 when its value follows; required
 * fields carry no flag. Nested types serialize themselves, and lists go through ListIo.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

/**
 * The state of the poker game at a table.
 */
public final class GameState implements StreamSerializable {
   
   public GameState() {}
   /**
    * A null input leaves every field null; otherwise the whole snapshot is read at once.
    */
   public GameState(DataInput in) throws IOException { if(in != null) read(in); }
   
   // List of participant information.
   public List participantInfoList;
   public List getParticipantInfoList() { return participantInfoList; }
   
   // Identifies the hand being played
   public String currentHandId;
   public String getCurrentHandId() { return currentHandId; }
   
   // Face-up cards on the board.
   public List communityCards;
   public List getCommunityCards() { return communityCards; }
   
   // List of pots.
   public List pots;
   public List getPots() { return pots; }
   
   // Total amount raked by the dealer.
   public Credits totalRakeAmount;
   public Credits getTotalRakeAmount() { return totalRakeAmount; }
   
   // Total amount of dead bets.
   public Credits deadBetAmount;
   public Credits getDeadBetAmount() { return deadBetAmount; }
   
   // Index of the player whose turn it is to act.
   public Integer currentPlayerIndex;
   public Integer getCurrentPlayerIndex() { return currentPlayerIndex; }
   
   // Index of the dealer button.
   public Integer dealerButtonIndex;
   public Integer getDealerButtonIndex() { return dealerButtonIndex; }
   
   // State of the game
   public StateKey state;
   public StateKey getState() { return state; }
   
   // Table properties
   public StaticTableProperties properties;
   public StaticTableProperties getProperties() { return properties; }
   
   // Private information
   public PrivatePlayerInfo privatePlayerInfo;
   public PrivatePlayerInfo getPrivatePlayerInfo() { return privatePlayerInfo; }
   
   // Credit of small bring in.
   public Credits smallBringIn;
   
   // Credit of big bring in.
   public Credits bigBringIn;
   
   // Identifies the current betting round.
   public BettingRound bettingRound;
   public BettingRound getBettingRound() { return bettingRound; }
   
   // Total time allowed for this move.
   public Integer totalTimeAllowed;
   public Integer getTotalTimeAllowed() { return totalTimeAllowed; }
   
   // Time remaining for this move.
   public Integer remainingTimeAllowed;
   public Integer getRemainingTimeAllowed() { return remainingTimeAllowed; }
   
   // Version of the server
   public String serverVersion;
   
   // Information on highcard for button
   public HighCardForButtonInfo highCardForButtonInfo;
   
   /**
    * The hand id, both indices, state, properties, private info, betting round, both timers and
    * server version must be non-null. Unboxing or dereferencing a null one throws
    * NullPointerException partway through, after earlier fields are already on the stream.
    */
   public void write(DataOutput out) throws IOException {
      ListIo.writeList(participantInfoList, out);
      // writeUTF emits a 2-byte length, then modified UTF-8 bytes. A string whose encoding exceeds
      // 65535 bytes throws UTFDataFormatException.
      out.writeUTF(currentHandId);
      // Flag byte 1 marks that the community card list follows; 0 means it was null and nothing
      // more is written for it.
      out.writeByte(( (communityCards != null) ? 1 : 0 ));
      if (communityCards != null) { ListIo.writeList(communityCards, out); }
      out.writeByte(( (pots != null) ? 1 : 0 ));
      if (pots != null) { ListIo.writeList(pots, out); }
      out.writeByte(( (totalRakeAmount != null) ? 1 : 0 ));
      if (totalRakeAmount != null) { totalRakeAmount.write(out); }
      out.writeByte(( (deadBetAmount != null) ? 1 : 0 ));
      if (deadBetAmount != null) { deadBetAmount.write(out); }
      out.writeInt(currentPlayerIndex);
      out.writeInt(dealerButtonIndex);
      // State and betting round are each sent as a single raw value byte.
      out.writeByte(state.getValue());
      properties.write(out);
      privatePlayerInfo.write(out);
      out.writeByte(( (smallBringIn != null) ? 1 : 0 ));
      if (smallBringIn != null) { smallBringIn.write(out); }
      out.writeByte(( (bigBringIn != null) ? 1 : 0 ));
      if (bigBringIn != null) { bigBringIn.write(out); }
      out.writeByte(bettingRound.getValue());
      // totalTimeAllowed precedes remainingTimeAllowed on the wire. Both are plain ints, so
      // swapping them here or in read would not be detected by the reader.
      out.writeInt(totalTimeAllowed);
      out.writeInt(remainingTimeAllowed);
      out.writeUTF(serverVersion);
      out.writeByte(( (highCardForButtonInfo != null) ? 1 : 0 ));
      if (highCardForButtonInfo != null) { highCardForButtonInfo.write(out); }
   }
   /**
    * Reads the fields in exactly the order write emits them. Each optional field is read only when
    * its flag byte equals 1; an absent one keeps whatever value the field already held.
    */
   public void read(DataInput in) throws IOException {
      // The element classes passed to ListIo must match what was written: ParticipantInfo for
      // participants, Card for community cards and Pot for pots.
      participantInfoList = ListIo.readList(ParticipantInfo.class,in);
      currentHandId = in.readUTF();
      if (in.readByte() == 1) { communityCards = ListIo.readList(Card.class,in); }
      if (in.readByte() == 1) { pots = ListIo.readList(Pot.class,in); }
      if (in.readByte() == 1) { totalRakeAmount = new Credits(in); }
      if (in.readByte() == 1) { deadBetAmount = new Credits(in); }
      currentPlayerIndex = in.readInt();
      dealerButtonIndex = in.readInt();
      // readByte sign-extends the state byte before it is wrapped in a StateKey.
      state = new StateKey(in.readByte());
      properties = new StaticTableProperties(in);
      privatePlayerInfo = new PrivatePlayerInfo(in);
      if (in.readByte() == 1) { smallBringIn = new Credits(in); }
      if (in.readByte() == 1) { bigBringIn = new Credits(in); }
      bettingRound = new BettingRound(in.readByte());
      totalTimeAllowed = in.readInt();
      remainingTimeAllowed = in.readInt();
      serverVersion = in.readUTF();
      // High-card-for-button info is the last field, so a stream that ends before this flag byte
      // makes readByte throw EOFException.
      if (in.readByte() == 1) { highCardForButtonInfo = new HighCardForButtonInfo(in); }
   }
   
   /**
    * Produces a multi-line dump with one tab-indented line per field. Nested objects and lists
    * contribute their own toString output, and absent fields print as null.
    */
   public String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append("T_GameState:\n");
      buf.append("\tparticipantInfoList = ");
      buf.append(participantInfoList);
      buf.append("\n");
      buf.append("\tcurrentHandId = ");
      buf.append(currentHandId);
      buf.append("\n");
      buf.append("\tcommunityCards = ");
      buf.append(communityCards);
      buf.append("\n");
      buf.append("\tpots = ");
      buf.append(pots);
      buf.append("\n");
      buf.append("\ttotalRakeAmount = ");
      buf.append(totalRakeAmount);
      buf.append("\n");
      buf.append("\tdeadBetAmount = ");
      buf.append(deadBetAmount);
      buf.append("\n");
      buf.append("\tcurrentPlayerIndex = ");
      buf.append(currentPlayerIndex);
      buf.append("\n");
      buf.append("\tdealerButtonIndex = ");
      buf.append(dealerButtonIndex);
      buf.append("\n");
      buf.append("\tstate = ");
      buf.append(state);
      buf.append("\n");
      buf.append("\tproperties = ");
      buf.append(properties);
      buf.append("\n");
      buf.append("\tprivatePlayerInfo = ");
      buf.append(privatePlayerInfo);
      buf.append("\n");
      buf.append("\tsmallBringIn = ");
      buf.append(smallBringIn);
      buf.append("\n");
      buf.append("\tbigBringIn = ");
      buf.append(bigBringIn);
      buf.append("\n");
      buf.append("\tbettingRound = ");
      buf.append(bettingRound);
      buf.append("\n");
      buf.append("\ttotalTimeAllowed = ");
      buf.append(totalTimeAllowed);
      buf.append("\n");
      buf.append("\tremainingTimeAllowed = ");
      buf.append(remainingTimeAllowed);
      buf.append("\n");
      buf.append("\tserverVersion = ");
      buf.append(serverVersion);
      buf.append("\n");
      buf.append("\thighCardForButtonInfo = ");
      buf.append(highCardForButtonInfo);
      buf.append("\n");
      return buf.toString();
   }
}
