/*
 * Tells a player which table they were seated at. write emits the short 2029 followed by the
 * TableKey's own encoding. read builds a new TableKey from the bytes after the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.TableKey;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PlayerHasBeenSeatedIndication
  extends DataRecord
{
  public TableKey table;
  
  public PlayerHasBeenSeatedIndication() {}
  
  public PlayerHasBeenSeatedIndication(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public TableKey getTable()
  {
    return this.table;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2029);
    // table has to be set before writing, because write is invoked on it directly.
    this.table.write(output);
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.table = new TableKey(in);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("PlayerHasBeenSeatedIndication:\n");
    buff.append("\ttable = ");
    buff.append(this.table);
    buff.append("\n");
    return buff.toString();
  }
}
