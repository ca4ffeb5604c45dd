/*
 * Carries a rank and a stack. write emits the short 2044, then the rank as a four-byte int, then
 * the stack as an eight-byte long, fourteen bytes in total. read decodes them in that order.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RankUpdateIndication
  extends DataRecord
{
  public Integer rank;
  public Long stack;
  
  public RankUpdateIndication() {}
  
  public RankUpdateIndication(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public Integer getRank()
  {
    return this.rank;
  }
  
  public Long getStack()
  {
    return this.stack;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2044);
    // Both fields must be non-null, and the int must precede the long, since read takes four bytes
    // for rank before eight for stack.
    output.writeInt(this.rank.intValue());
    output.writeLong(this.stack.longValue());
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.rank = Integer.valueOf(in.readInt());
    this.stack = Long.valueOf(in.readLong());
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("RankUpdateIndication:\n");
    buff.append("\trank = ");
    buff.append(this.rank);
    buff.append("\n");
    buff.append("\tstack = ");
    buff.append(this.stack);
    buff.append("\n");
    return buff.toString();
  }
}
