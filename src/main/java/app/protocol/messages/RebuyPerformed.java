/*
 * Reports a performed rebuy. write emits the short 2039 and then has the PlayerAddonRebuyTuple
 * serialize itself. read constructs a fresh tuple from the bytes after the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.PlayerAddonRebuyTuple;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RebuyPerformed
  extends DataRecord
{
  public PlayerAddonRebuyTuple playerAddonRebuyTuple;
  
  public RebuyPerformed() {}
  
  public RebuyPerformed(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public PlayerAddonRebuyTuple getPlayerAddonRebuyTuple()
  {
    return this.playerAddonRebuyTuple;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2039);
    // playerAddonRebuyTuple must be set before writing, since the call is made on it directly and
    // the code is already out by then.
    this.playerAddonRebuyTuple.write(output);
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.playerAddonRebuyTuple = new PlayerAddonRebuyTuple(in);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("RebuyPerformed:\n");
    buff.append("\tplayerAddonRebuyTuple = ");
    buff.append(this.playerAddonRebuyTuple);
    buff.append("\n");
    return buff.toString();
  }
}
