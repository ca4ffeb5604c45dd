/*
 * Carries a table's player-list info. write emits the short 2009 followed by the
 * TablePlayerListInfo's own encoding. read constructs a new info object from the stream after the
 * code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.TablePlayerListInfo;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TablePlayerListUpdate
  extends DataRecord
{
  public TablePlayerListInfo info;
  
  public TablePlayerListUpdate() {}
  
  public TablePlayerListUpdate(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public TablePlayerListInfo getInfo()
  {
    return this.info;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2009);
    // info must be set first, or this call throws NullPointerException after the code is written.
    this.info.write(output);
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.info = new TablePlayerListInfo(in);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    // The label printed here is TablePlayerListUpdateIndication, so that is the text to search for
    // in logs.
    buff.append("TablePlayerListUpdateIndication:\n");
    buff.append("\tinfo = ");
    buff.append(this.info);
    buff.append("\n");
    return buff.toString();
  }
}
