/*
 * Carries one average stack value. write emits the short 2020 and then the value as an eight-byte
 * long, ten bytes in total. read takes back just that long, starting after the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AverageStackUpdate
  extends DataRecord
{
  public Long averageStack;
  
  public AverageStackUpdate() {}
  
  public AverageStackUpdate(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public Long getAverageStack()
  {
    return this.averageStack;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2020);
    // averageStack has to be non-null here, because longValue on null throws NullPointerException
    // and leaves only the two code bytes in the output.
    output.writeLong(this.averageStack.longValue());
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.averageStack = Long.valueOf(in.readLong());
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("AverageStackUpdate:\n");
    buff.append("\taverageStack = ");
    buff.append(this.averageStack);
    buff.append("\n");
    return buff.toString();
  }
}
