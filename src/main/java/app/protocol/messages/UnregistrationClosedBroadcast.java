/*
 * Payload-free message: write emits only the short 2054, encoded as bytes 0x08 0x06, and read
 * consumes nothing, so it must run with the stream already positioned after the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class UnregistrationClosedBroadcast
  extends DataRecord
{
  public UnregistrationClosedBroadcast() {}
  
  public UnregistrationClosedBroadcast(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2054);
  }
  
  public void read(DataInput in)
  {}
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("UnregistrationClosedBroadcast:\n");
    return buff.toString();
  }
}
