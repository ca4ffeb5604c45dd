/*
 * Holds the small bring-in amount and an optional big one. They are serialized as the small
 * Credits, a one-byte presence flag, and the big Credits only when that flag is 1.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Player bring-in information.
 */
public final class BringInInfo implements StreamSerializable {
   
   public BringInInfo() {}
   /**
    * A null input yields an empty instance; otherwise the fields are filled straight from the
    * stream.
    */
   public BringInInfo(DataInput in) throws IOException { if(in != null) read(in); }
   
   // Credit amount of the small bring-in.
   public Credits smallAmount;
   public Credits getSmallAmount() { return smallAmount; }
   
   // Credit amount of the big bring-in; optional.
   public Credits bigAmount;
   public Credits getBigAmount() { return bigAmount; }
   
   public void write(DataOutput out) throws IOException {
      smallAmount.write(out);
      out.writeByte(( (bigAmount != null) ? 1 : 0 ));
      if (bigAmount != null) { bigAmount.write(out); }
   }
   public void read(DataInput in) throws IOException {
      smallAmount = new Credits(in);
      // A flag other than 1 skips the big amount and leaves bigAmount unchanged.
      if (in.readByte() == 1) { bigAmount = new Credits(in); }
   }
   
   public String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append("T_BringInInfo:\n");
      buf.append("\tsmallAmount = ");
      buf.append(smallAmount);
      buf.append("\n");
      buf.append("\tbigAmount = ");
      buf.append(bigAmount);
      buf.append("\n");
      return buf.toString();
   }
}
