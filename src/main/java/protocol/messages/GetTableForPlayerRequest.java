/*
 * A message carrying one player id. write emits the short 2026 followed by the id as a four-byte
 * int. read takes back only the int.
 */
package protocol.messages;

import records.DataRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class GetTableForPlayerRequest extends DataRecord
{
  public Integer playerId;
  
  public GetTableForPlayerRequest()
  {
  }
  
  public void setPlayerId(Integer playerId)
  {
    this.playerId = playerId;
  }
  
  public void write(DataOutput output) throws IOException
  {
    output.writeShort(2026);
    // playerId must be set before writing; if it is still null, intValue throws
    // NullPointerException after the short has already gone out.
    output.writeInt(this.playerId.intValue());
  }
  
  public void read(DataInput input) throws IOException
  {
    // Reads no leading short, so the input must already be positioned just past 2026.
    this.playerId = Integer.valueOf(input.readInt());
  }
  
  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("GetTableForPlayerRequest:\n");
    buffer.append("\tplayerId = ");
    buffer.append(this.playerId);
    buffer.append("\n");
    return buffer.toString();
  }
}
