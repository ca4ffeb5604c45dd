/*
 * Carries one table key. write emits the short 2005 and then has the TableKey write itself. read
 * builds a new TableKey from the bytes that directly follow the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.TableKey;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PartitionStartedIndication
  extends DataRecord
{
  public TableKey myTable;
  
  public PartitionStartedIndication() {}
  
  public PartitionStartedIndication(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2005);
    // myTable must be set before writing, since the call is made on it directly and a null field
    // throws.
    this.myTable.write(output);
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.myTable = new TableKey(in);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("PartitionStartedIndication:\n");
    buff.append("\tmyTable = ");
    buff.append(this.myTable);
    buff.append("\n");
    return buff.toString();
  }
}
