/*
 * Carries the prize pool amount. write emits the short 2023 and then the amount as an eight-byte
 * long, ten bytes in all. read takes back just the long after the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PrizePoolUpdate
  extends DataRecord
{
  public Long prizePool;
  
  public PrizePoolUpdate() {}
  
  public PrizePoolUpdate(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public Long getPrizePool()
  {
    return this.prizePool;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2023);
    // prizePool must be set first, because longValue on null throws NullPointerException.
    output.writeLong(this.prizePool.longValue());
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.prizePool = Long.valueOf(in.readLong());
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("PrizePoolUpdate:\n");
    buff.append("\tprizePool = ");
    buff.append(this.prizePool);
    buff.append("\n");
    return buff.toString();
  }
}
