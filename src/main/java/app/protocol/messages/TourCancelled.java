package app.protocol.messages;

import app.protocol.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Signal-only message. Its whole encoding is the two-byte type code, so decode reads nothing.
 */
public class TourCancelled
  extends DataRecord
{
  public TourCancelled() {}
  
  public TourCancelled(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void encode(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2024);
  }
  
  public void decode(DataInput in)
  {}
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("TourCancelled:\n");
    return buff.toString();
  }
}
