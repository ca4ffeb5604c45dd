/*
 * Wraps a session counter as a Long, serialized as an 8-byte big-endian long.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class SessionCounter implements StreamSerializable {
   
   public SessionCounter() {}
   /**
    * A null input gives an empty counter; otherwise its value is read at once.
    */
   public SessionCounter(DataInput in) throws IOException { if(in != null) read(in); }
   
   public Long counter;
   public Long getCounter() { return counter; }
   
   public void write(DataOutput out) throws IOException {
      // counter is unboxed here and must be set, or writing throws NullPointerException.
      out.writeLong(counter);
   }
   public void read(DataInput in) throws IOException {
      counter = in.readLong();
   }
   
   public String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append("T_SessionCounter:\n");
      buf.append("\tcounter = ");
      buf.append(counter);
      buf.append("\n");
      return buf.toString();
   }
}
