/*
 * A field-less message: write emits only the short 2025, read consumes nothing, and toString
 * prints just the class name.
 */
package protocol.messages;

import records.DataRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StateRequest extends DataRecord
{

  public StateRequest()
  {
  }
  
  public void write(DataOutput output) throws IOException
  {
    output.writeShort(2025);
  }
  
  public void read(DataInput input) {}
  
  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("StateRequest:\n");
    return buffer.toString();
  }
}
