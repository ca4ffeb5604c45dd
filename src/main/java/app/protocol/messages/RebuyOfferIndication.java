/*
 * Carries one response time. write emits the short 2038 and then the value as an eight-byte long.
 * read takes back only the long, starting just after the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RebuyOfferIndication
  extends DataRecord
{
  public Long responseTime;
  
  public RebuyOfferIndication() {}
  
  public RebuyOfferIndication(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public Long getResponseTime()
  {
    return this.responseTime;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2038);
    // responseTime must be non-null here, because unboxing null throws NullPointerException after
    // the code bytes have been written.
    output.writeLong(this.responseTime.longValue());
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.responseTime = Long.valueOf(in.readLong());
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("RebuyOfferIndication:\n");
    buff.append("\tresponseTime = ");
    buff.append(this.responseTime);
    buff.append("\n");
    return buff.toString();
  }
}
