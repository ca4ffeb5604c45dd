/*
 * A message with no fields: writing emits only the short 2033, reading consumes nothing, and
 * toString prints just the class name.
 */
package protocol.messages;

import records.DataRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AddonRequest extends DataRecord
{

  public AddonRequest()
  {
  }
  
  public void write(DataOutput output) throws IOException
  {
    output.writeShort(2033);
  }
  
  public void read(DataInput input) {}
  
  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("AddonRequest:\n");
    return buffer.toString();
  }
}
