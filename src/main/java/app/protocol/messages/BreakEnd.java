/*
 * Payload-free message: write emits only the short 2019, as bytes 0x07 0xE3, and read reads
 * nothing, so it must be called with the stream positioned after that code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BreakEnd
  extends DataRecord
{
  public BreakEnd() {}
  
  public BreakEnd(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2019);
  }
  
  public void read(DataInput in)
  {}
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("BreakEnd:\n");
    return buff.toString();
  }
}
