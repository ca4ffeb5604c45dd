/*
 * Carries how many top positions are paid. write emits the short 2022 and then the count as a
 * four-byte int, six bytes in all. read takes back only the int after the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TopPositionsPaidUpdate
  extends DataRecord
{
  public Integer topPositionsPaid;
  
  public TopPositionsPaidUpdate() {}
  
  public TopPositionsPaidUpdate(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public Integer getTopPositionsPaid()
  {
    return this.topPositionsPaid;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2022);
    // topPositionsPaid must be set first, because unboxing null throws NullPointerException here.
    output.writeInt(this.topPositionsPaid.intValue());
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.topPositionsPaid = Integer.valueOf(in.readInt());
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("TopPositionsPaidUpdate:\n");
    buff.append("\ttopPositionsPaid = ");
    buff.append(this.topPositionsPaid);
    buff.append("\n");
    return buff.toString();
  }
}
