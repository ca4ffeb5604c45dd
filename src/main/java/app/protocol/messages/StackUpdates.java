/*
 * Carries a batch of stack updates. write emits the short 2007 and then the ListIo encoding of
 * updates. read rebuilds the list with PlayerStackTuple as the element class, the same element
 * class used for standings.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.PlayerStackTuple;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public class StackUpdates
  extends DataRecord
{
  public List updates;
  
  public StackUpdates() {}
  
  public StackUpdates(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public List getUpdates()
  {
    return this.updates;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2007);
    // Elements must be PlayerStackTuple instances so that the readList call on the other side
    // decodes them correctly.
    ListIo.writeList(this.updates, output);
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.updates = ListIo.readList(PlayerStackTuple.class, in);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("StackUpdates:\n");
    buff.append("\tupdates = ");
    buff.append(this.updates);
    buff.append("\n");
    return buff.toString();
  }
}
