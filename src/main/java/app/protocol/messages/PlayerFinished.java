/*
 * Reports one finished player. write emits the short 2003 and then lets the FinishedPlayerTuple
 * serialize itself. read constructs a fresh tuple from the stream, so TableKey-style symmetry
 * between tuple write and constructor is what keeps the format intact.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.FinishedPlayerTuple;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PlayerFinished
  extends DataRecord
{
  public FinishedPlayerTuple finishedPlayerTuple;
  
  public PlayerFinished() {}
  
  public PlayerFinished(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public FinishedPlayerTuple getFinishedPlayerTuple()
  {
    return this.finishedPlayerTuple;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2003);
    // finishedPlayerTuple must be non-null here, or this call throws NullPointerException after
    // the code bytes are already written.
    this.finishedPlayerTuple.write(output);
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.finishedPlayerTuple = new FinishedPlayerTuple(in);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("PlayerFinished:\n");
    buff.append("\tfinishedPlayerTuple = ");
    buff.append(this.finishedPlayerTuple);
    buff.append("\n");
    return buff.toString();
  }
}
