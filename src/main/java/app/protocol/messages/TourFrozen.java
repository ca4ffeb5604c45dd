/*
 * Payload-free message: write emits only the short 2030, as bytes 0x07 0xEE, and read takes no
 * input, so it expects the stream to be past that code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TourFrozen
  extends DataRecord
{
  public TourFrozen() {}
  
  public TourFrozen(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2030);
  }
  
  public void read(DataInput in)
  {}
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("TourFroze:\n");
    return buff.toString();
  }
}
