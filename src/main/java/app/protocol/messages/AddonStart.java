package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Has no fields. The encoding is just the two-byte type code, and decode consumes no bytes.
 */
public class AddonStart
  extends DataRecord
{
  public AddonStart() {}
  
  public AddonStart(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2031);
  }
  
  public void read(DataInput in)
  {}
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("AddonStart:\n");
    return buff.toString();
  }
}
