/*
 * Announces a removed table. write emits the short 2017 and then the TableKey's own encoding. read
 * builds a fresh TableKey from the bytes that follow the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.TableKey;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TableRemoved
  extends DataRecord
{
  public TableKey tableKey;
  
  public TableRemoved() {}
  
  public TableRemoved(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public TableKey getTableKey()
  {
    return this.tableKey;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2017);
    // tableKey must be non-null, because write is called on it directly after the code has gone
    // out.
    this.tableKey.write(output);
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.tableKey = new TableKey(in);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("TableRemoved:\n");
    buff.append("\ttableKey = ");
    buff.append(this.tableKey);
    buff.append("\n");
    return buff.toString();
  }
}
