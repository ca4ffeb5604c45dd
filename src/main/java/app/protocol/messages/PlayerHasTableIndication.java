/*
 * Pairs a table key with a player id. write emits the short 2027, then the TableKey's encoding,
 * then the id as a four-byte int. read decodes the same two fields in the same order.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.TableKey;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PlayerHasTableIndication
  extends DataRecord
{
  public TableKey tableKey;
  public Integer playerId;
  
  public PlayerHasTableIndication() {}
  
  public PlayerHasTableIndication(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public TableKey getTableKey()
  {
    return this.tableKey;
  }
  
  public Integer getPlayerId()
  {
    return this.playerId;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2027);
    // The key must come before the id, because read builds the TableKey first and only then reads
    // the int; swapping either side shifts every byte after the code.
    this.tableKey.write(output);
    // A null playerId throws NullPointerException here, after the key has been written.
    output.writeInt(this.playerId.intValue());
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.tableKey = new TableKey(in);
    this.playerId = Integer.valueOf(in.readInt());
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("PlayerHasTableIndication:\n");
    buff.append("\ttableKey = ");
    buff.append(this.tableKey);
    buff.append("\n");
    buff.append("\tplayerId = ");
    buff.append(this.playerId);
    buff.append("\n");
    return buff.toString();
  }
}
