/*
 * Payload-free message: write puts out only the short 2043, as bytes 0x07 0xFB, and read takes no
 * bytes, so the caller must already have consumed that leading code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AddonIsComingUp
  extends DataRecord
{
  public AddonIsComingUp() {}
  
  public AddonIsComingUp(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2043);
  }
  
  public void read(DataInput in)
  {}
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("AddonIsComingUp:\n");
    return buff.toString();
  }
}
