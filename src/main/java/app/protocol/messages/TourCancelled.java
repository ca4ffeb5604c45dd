/*
 * Payload-free message: write emits only the short 2024, as bytes 0x07 0xE8, and read consumes
 * nothing, so the caller must already have read the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TourCancelled
  extends DataRecord
{
  public TourCancelled() {}
  
  public TourCancelled(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2024);
  }
  
  public void read(DataInput in)
  {}
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("TourCancelled:\n");
    return buff.toString();
  }
}
