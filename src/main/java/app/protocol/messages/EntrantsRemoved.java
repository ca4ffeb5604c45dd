/*
 * Carries a list of player ids. write emits the short 2014 and passes playerIds to ListIo's
 * int-list writer. read gets the list back from the matching int reader.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public class EntrantsRemoved
  extends DataRecord
{
  public List playerIds;
  
  public EntrantsRemoved() {}
  
  public EntrantsRemoved(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public List getPlayerIds()
  {
    return this.playerIds;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2014);
    // These are the int-specific ListIo calls rather than writeList, and readInts takes no element
    // class, so write and read must stay on this pair.
    ListIo.writeInts(this.playerIds, output);
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.playerIds = ListIo.readInts(in);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("EntrantsRemoved:\n");
    buff.append("\tplayerIds = ");
    buff.append(this.playerIds);
    buff.append("\n");
    return buff.toString();
  }
}
