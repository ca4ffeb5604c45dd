/*
 * Holds a player's blind type, a live credit amount and an optional dead amount, serialized in a
 * fixed order: type byte, live amount, presence flag, then the dead amount only if the flag is
 * set.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A player's blinds.
 */
public final class BlindsInfo implements StreamSerializable {
   
   public BlindsInfo() {}
   public BlindsInfo(DataInput in) throws IOException { if(in != null) read(in); }
   
   public BlindsType type;
   public BlindsType getType() { return type; }
   
   public Credits liveAmount;
   public Credits getLiveAmount() { return liveAmount; }
   
   // amount of dead blind bet
   public Credits deadAmount;
   public Credits getDeadAmount() { return deadAmount; }
   
   public void write(DataOutput out) throws IOException {
      // The type goes out as its raw value byte rather than through BlindsType.write, and read
      // rebuilds it from that byte.
      out.writeByte(type.getValue());
      liveAmount.write(out);
      out.writeByte(( (deadAmount != null) ? 1 : 0 ));
      if (deadAmount != null) { deadAmount.write(out); }
   }
   public void read(DataInput in) throws IOException {
      type = new BlindsType(in.readByte());
      liveAmount = new Credits(in);
      // Only a flag of exactly 1 reads a dead amount; any other byte leaves deadAmount as it was.
      if (in.readByte() == 1) { deadAmount = new Credits(in); }
   }
   
   public String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append("T_BlindsInfo:\n");
      buf.append("\ttype = ");
      buf.append(type);
      buf.append("\n");
      buf.append("\tliveAmount = ");
      buf.append(liveAmount);
      buf.append("\n");
      buf.append("\tdeadAmount = ");
      buf.append(deadAmount);
      buf.append("\n");
      return buf.toString();
   }
}
