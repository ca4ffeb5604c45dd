/*
 * Payload-free message: write emits only the short 2042, encoded as bytes 0x07 0xFA, and read
 * consumes no input because it relies on the caller having already read the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BreakIsComingUp
  extends DataRecord
{
  public BreakIsComingUp() {}
  
  public BreakIsComingUp(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2042);
  }
  
  public void read(DataInput in)
  {}
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("BreakIsComingUp:\n");
    return buff.toString();
  }
}
