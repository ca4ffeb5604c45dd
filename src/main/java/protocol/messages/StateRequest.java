package protocol.messages;

import messaging.DataRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StateRequest extends DataRecord
{

  public StateRequest()
  {
  }
  
  public void writeTo(DataOutput output) throws IOException
  {
    // Only the type code is written, so readFrom has nothing left to read.
    output.writeShort(2025);
  }
  
  public void readFrom(DataInput input) {}
  
  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("StateRequest:\n");
    return buffer.toString();
  }
}
