/*
 * Carries the prize list. write emits the short 2028 and then the ListIo encoding of prizes. read
 * rebuilds the list with Prize as the element class, starting after the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.Prize;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public class PrizeListUpdate
  extends DataRecord
{
  public List prizes;
  
  public PrizeListUpdate() {}
  
  public PrizeListUpdate(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public List getPrizes()
  {
    return this.prizes;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2028);
    // Elements must be Prize instances to match the class that the reading side decodes with.
    ListIo.writeList(this.prizes, output);
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.prizes = ListIo.readList(Prize.class, in);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("PrizeListUpdate:\n");
    buff.append("\tprizes = ");
    buff.append(this.prizes);
    buff.append("\n");
    return buff.toString();
  }
}
