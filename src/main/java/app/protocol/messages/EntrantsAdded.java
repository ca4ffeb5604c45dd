/*
 * Announces new entrants. write emits the short 2013 and then the ListIo encoding of newEntrants.
 * read decodes that list back with PlayerEntrantTuple as the element class, starting right after
 * the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.PlayerEntrantTuple;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public class EntrantsAdded
  extends DataRecord
{
  public List newEntrants;
  
  public EntrantsAdded() {}
  
  public EntrantsAdded(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public List getNewEntrants()
  {
    return this.newEntrants;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2013);
    // The elements written here must match PlayerEntrantTuple, or the matching readList call will
    // misread the bytes that follow the code.
    ListIo.writeList(this.newEntrants, output);
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.newEntrants = ListIo.readList(PlayerEntrantTuple.class, in);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("EntrantsAdded:\n");
    buff.append("\tnewEntrants = ");
    buff.append(this.newEntrants);
    buff.append("\n");
    return buff.toString();
  }
}
