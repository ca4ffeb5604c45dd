/*
 * Payload-free message: write emits only the short 2001, as bytes 0x07 0xD1, and read reads
 * nothing, so whatever calls it must already have consumed that code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RegistrationIndication
  extends DataRecord
{
  public RegistrationIndication() {}
  
  public RegistrationIndication(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2001);
  }
  
  public void read(DataInput in)
  {}
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("RegistrationIndication:\n");
    return buff.toString();
  }
}
