/*
 * Carries a tour state. write emits the short 2000, as bytes 0x07 0xD0, and then lets the
 * TourState write itself. read builds a new TourState from the bytes after the code.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.TourState;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StateIndication
  extends DataRecord
{
  public TourState tourState;
  
  public StateIndication() {}
  
  public StateIndication(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public TourState getTourState()
  {
    return this.tourState;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2000);
    // tourState must be non-null before writing, since the call is made on it directly.
    this.tourState.write(output);
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.tourState = new TourState(in);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("StateIndication:\n");
    buff.append("\ttourState = ");
    buff.append(this.tourState);
    buff.append("\n");
    return buff.toString();
  }
}
