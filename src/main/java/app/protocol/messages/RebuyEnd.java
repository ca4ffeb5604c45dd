/*
 * Payload-free message: write emits only the short 2041, as bytes 0x07 0xF9, and read consumes
 * nothing, so the stream must already be past the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RebuyEnd
  extends DataRecord
{
  public RebuyEnd() {}
  
  public RebuyEnd(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2041);
  }
  
  public void read(DataInput in)
  {}
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("RebuyEnd:\n");
    return buff.toString();
  }
}
