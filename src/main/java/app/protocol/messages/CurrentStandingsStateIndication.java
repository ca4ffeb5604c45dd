/*
 * Carries a list of standings. write emits the short 2047 and hands the list to ListIo for
 * encoding. read rebuilds the list through ListIo with PlayerStackTuple as the element class,
 * starting just after the code.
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

public class CurrentStandingsStateIndication
  extends DataRecord
{
  public List currentStandings;
  
  public CurrentStandingsStateIndication() {}
  
  public CurrentStandingsStateIndication(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public List getCurrentStandings()
  {
    return this.currentStandings;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2047);
    // The list passed here should hold PlayerStackTuple elements, because the reading side decodes
    // these bytes back as that class.
    ListIo.writeList(this.currentStandings, output);
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.currentStandings = ListIo.readList(PlayerStackTuple.class, in);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("CurrentStandingsStateIndication:\n");
    buff.append("\tcurrentStandings = ");
    buff.append(this.currentStandings);
    buff.append("\n");
    return buff.toString();
  }
}
