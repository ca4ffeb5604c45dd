/*
 * Message with no payload: write emits only the two-byte code 2051, as big-endian bytes 0x08 0x03,
 * and read consumes nothing, so the stream must already be past that code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AddonCancelled
  extends DataRecord
{
  public AddonCancelled() {}
  
  public AddonCancelled(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2051);
  }
  
  public void read(DataInput in)
  {}
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("AddonCancelled:\n");
    return buff.toString();
  }
}
