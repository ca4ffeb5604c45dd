/*
 * A field-less message. write emits only the short 2010, so read has nothing to consume, and
 * toString prints only the class name.
 */
package protocol.messages;

import records.DataRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CancelTablePlayerListSubscriptionRequest extends DataRecord
{

  public CancelTablePlayerListSubscriptionRequest()
  {
  }
  
  public void write(DataOutput output) throws IOException
  {
    output.writeShort(2010);
  }
  
  public void read(DataInput input) {}
  
  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("CancelTablePlayerListSubscriptionRequest:\n");
    return buffer.toString();
  }
}
