/*
 * Payload-free message: write emits only the short 2049, encoded as bytes 0x08 0x01, and read
 * consumes no bytes, so the stream must already be positioned after that code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StateCompleteIndication
  extends DataRecord
{
  public StateCompleteIndication() {}
  
  public StateCompleteIndication(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2049);
  }
  
  public void read(DataInput in)
  {}
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("StateCompleteIndication:\n");
    return buff.toString();
  }
}
