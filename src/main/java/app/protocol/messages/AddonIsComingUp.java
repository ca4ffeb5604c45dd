package app.protocol.messages;

import app.protocol.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Signal-only message. The encoding is just the two-byte type code, and decode consumes no bytes.
 */
public class AddonIsComingUp
  extends DataRecord
{
  public AddonIsComingUp() {}
  
  public AddonIsComingUp(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void encode(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2043);
  }
  
  public void decode(DataInput in)
  {}
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("AddonIsComingUp:\n");
    return buff.toString();
  }
}
