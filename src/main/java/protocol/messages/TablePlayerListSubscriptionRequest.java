/*
 * A message carrying one table key. write emits the short 2008 and then the key's own serialized
 * form. read rebuilds a new TableKey from the input, so the bytes after the short are laid out by
 * TableKey.
 */
package protocol.messages;

import records.DataRecord;

import app.tournament.TableKey;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TablePlayerListSubscriptionRequest extends DataRecord
{
  public TableKey tableKey;
  
  public TablePlayerListSubscriptionRequest()
  {
  }
  
  public void setTableKey(TableKey tableKey)
  {
    this.tableKey = tableKey;
  }
  
  public void write(DataOutput output) throws IOException
  {
    output.writeShort(2008);
    // tableKey must be set first; if it is null, this throws NullPointerException after the short
    // is written.
    this.tableKey.write(output);
  }
  
  public void read(DataInput input) throws IOException
  {
    // Starts reading the key at the current position, so the caller must already have consumed the
    // 2008 short.
    this.tableKey = new TableKey(input);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("TablePlayerListSubscriptionRequest:\n");
    buffer.append("\ttableKey = ");
    buffer.append(this.tableKey);
    buffer.append("\n");
    return buffer.toString();
  }
}
