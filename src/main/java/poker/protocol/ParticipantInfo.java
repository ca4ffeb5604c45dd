/*
 * Describes one seat at a table: index, optional hand, stack, optional current bet and latest
 * decision, player state, optional public preferences and nickname, user id and optional operator
 * id. write and read process these fields in the same fixed order, and each optional field is
 * prefixed by a one-byte flag that is 1 when its value follows. GameState reads its participant
 * list as instances of this class, so this layout is part of that larger message.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Represent a participant at a table.
 */
public final class ParticipantInfo implements StreamSerializable {
   
   public ParticipantInfo() {}
   /**
    * A null input gives an empty instance whose fields are all null.
    */
   public ParticipantInfo(DataInput in) throws IOException { if(in != null) read(in); }
   
   // The index of the player at the table.
   public Byte index;
   public Byte getIndex() { return index; }
   
   // Hand of cards.
   public Hand hand;
   public Hand getHand() { return hand; }
   
   // Stack of the player
   public Credits stack;
   public Credits getStack() { return stack; }
   
   // Amount bet in the current betting round.
   public Credits bet;
   public Credits getBet() { return bet; }
   
   // Latest betting decision.
   public BettingAction latestDecision;
   
   // The player's status.
   public PlayerState playerState;
   public PlayerState getPlayerState() { return playerState; }
   
   // Data about the public preferences of the player.
   public PublicPreferences publicPreferences;
   
   // Name of player
   public String nickname;
   public String getNickname() { return nickname; }
   
   // User ID of player
   public UserId userId;
   public UserId getUserId() { return userId; }
   
   // Operator ID of player
   public OperatorId operatorId;
   
   public void write(DataOutput out) throws IOException {
      // index is unboxed to a single signed byte and must be set; a null throws
      // NullPointerException before anything is written.
      out.writeByte(index.byteValue());
      out.writeByte(( (hand != null) ? 1 : 0 ));
      if (hand != null) { hand.write(out); }
      // stack, playerState and userId are written without a presence flag, so each must be
      // non-null.
      stack.write(out);
      out.writeByte(( (bet != null) ? 1 : 0 ));
      if (bet != null) { bet.write(out); }
      out.writeByte(( (latestDecision != null) ? 1 : 0 ));
      // The latest decision is sent as its raw value byte after the flag.
      if ( latestDecision != null ) { out.writeByte(latestDecision.getValue()); }
      playerState.write(out);
      out.writeByte(( (publicPreferences != null) ? 1 : 0 ));
      if (publicPreferences != null) { publicPreferences.write(out); }
      out.writeByte(( (nickname != null) ? 1 : 0 ));
      // The nickname goes through writeUTF: a 2-byte length, then modified UTF-8, limited to 65535
      // encoded bytes.
      if (nickname != null) { out.writeUTF(nickname); }
      userId.write(out);
      out.writeByte(( (operatorId != null) ? 1 : 0 ));
      if (operatorId != null) { operatorId.write(out); }
   }
   /**
    * Mirrors write field for field. A flag byte other than 1 skips the optional value and leaves
    * that field as it was.
    */
   public void read(DataInput in) throws IOException {
      // The byte is autoboxed into a Byte, so the index read ranges from -128 to 127.
      index = in.readByte();
      if (in.readByte() == 1) { hand = new Hand(in); }
      stack = new Credits(in);
      if (in.readByte() == 1) { bet = new Credits(in); }
      if (in.readByte() == 1) { latestDecision = new BettingAction( in.readByte() ); }
      playerState = new PlayerState(in);
      if (in.readByte() == 1) { publicPreferences = new PublicPreferences(in); }
      if (in.readByte() == 1) { nickname = in.readUTF(); }
      userId = new UserId(in);
      if (in.readByte() == 1) { operatorId = new OperatorId(in); }
   }
   
   public String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append("T_ParticipantInfo:\n");
      buf.append("\tindex = ");
      buf.append(index);
      buf.append("\n");
      buf.append("\thand = ");
      buf.append(hand);
      buf.append("\n");
      buf.append("\tstack = ");
      buf.append(stack);
      buf.append("\n");
      buf.append("\tbet = ");
      buf.append(bet);
      buf.append("\n");
      buf.append("\tlatestDecision = ");
      buf.append(latestDecision);
      buf.append("\n");
      buf.append("\tplayerState = ");
      buf.append(playerState);
      buf.append("\n");
      buf.append("\tpublicPreferences = ");
      buf.append(publicPreferences);
      buf.append("\n");
      buf.append("\tnickname = ");
      buf.append(nickname);
      buf.append("\n");
      buf.append("\tuserId = ");
      buf.append(userId);
      buf.append("\n");
      buf.append("\toperatorId = ");
      buf.append(operatorId);
      buf.append("\n");
      return buf.toString();
   }
}
