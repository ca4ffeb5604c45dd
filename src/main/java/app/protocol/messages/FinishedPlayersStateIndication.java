/*
 * Carries the list of finished players. write emits the short 2048, as bytes 0x08 0x00, followed
 * by the ListIo encoding of the list. read decodes it with FinishedPlayerTuple as the element
 * class.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.FinishedPlayerTuple;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public class FinishedPlayersStateIndication
  extends DataRecord
{
  public List finishedPlayers;
  
  public FinishedPlayersStateIndication() {}
  
  public FinishedPlayersStateIndication(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public List getFinishedPlayers()
  {
    return this.finishedPlayers;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2048);
    // Elements must be FinishedPlayerTuple instances so that the read side, which decodes with
    // that class, consumes exactly the bytes written here.
    ListIo.writeList(this.finishedPlayers, output);
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.finishedPlayers = ListIo.readList(FinishedPlayerTuple.class, in);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("FinishedPlayersStateIndication:\n");
    buff.append("\tfinishedPlayers = ");
    buff.append(this.finishedPlayers);
    buff.append("\n");
    return buff.toString();
  }
}
