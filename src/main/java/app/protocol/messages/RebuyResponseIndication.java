/*
 * Carries an optional chip count and a response code. write emits the short 2037, a presence byte
 * that is followed by a long only when chips are set, and then one byte for the response value.
 * read mirrors that order.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.RebuyResponseCode;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RebuyResponseIndication
  extends DataRecord
{
  public Long addedChips;
  public RebuyResponseCode rebuyResponseValue;
  
  public RebuyResponseIndication() {}
  
  public RebuyResponseIndication(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public RebuyResponseCode getRebuyResponseValue()
  {
    return this.rebuyResponseValue;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2037);
    // presence flag for the optional chip count
    if (this.addedChips != null) {
      output.writeByte((byte)1);
      // For example, with 500 added chips the message is 2 + 1 + 8 + 1 = 12 bytes; without chips
      // it is 2 + 1 + 1 = 4.
      output.writeLong(this.addedChips.longValue());
    } else {
      output.writeByte((byte)0);
    }
    // writeByte keeps only the low eight bits of the value, and rebuyResponseValue must be
    // non-null.
    output.writeByte(this.rebuyResponseValue.getValue());
  }
  
  public void read(DataInput in)
    throws IOException
  {
    // Any flag other than 1 skips the long and leaves addedChips untouched, which is null on a
    // fresh instance.
    if (in.readByte() == 1) {
      this.addedChips = Long.valueOf(in.readLong());
    }
    this.rebuyResponseValue = new RebuyResponseCode(in.readByte());
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("RebuyResponseIndication:\n");
    buff.append("\taddedChips = ");
    buff.append(this.addedChips);
    buff.append("\n");
    buff.append("\trebuyResponseValue = ");
    buff.append(this.rebuyResponseValue);
    buff.append("\n");
    return buff.toString();
  }
}
