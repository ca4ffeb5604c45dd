/*
 * Carries one player id. write emits the short 2035 and then the id as a four-byte int, six bytes
 * in all. read restores only the id and expects the code to be consumed already.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AddonPerformed
  extends DataRecord
{
  public Integer playerId;
  
  public AddonPerformed() {}
  
  public AddonPerformed(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public Integer getPlayerId()
  {
    return this.playerId;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2035);
    // playerId must be set before writing, since unboxing a null id throws NullPointerException
    // after the code has already gone out.
    output.writeInt(this.playerId.intValue());
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.playerId = Integer.valueOf(in.readInt());
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("AddonPerformed:\n");
    buff.append("\tplayerId = ");
    buff.append(this.playerId);
    buff.append("\n");
    return buff.toString();
  }
}
