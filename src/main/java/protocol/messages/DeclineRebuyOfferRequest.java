/*
 * A field-less message whose write emits only the short 2040 and whose read consumes nothing. Its
 * toString label is "DeclineRebuyOffer", not the full class name.
 */
package protocol.messages;

import records.DataRecord;

import app.sessions.SessionId;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DeclineRebuyOfferRequest extends DataRecord
{

  public DeclineRebuyOfferRequest()
  {
  }
  
  /**
   * Hands the session id to the DataRecord superclass; the no-argument constructor leaves that to
   * the superclass default.
   */
  public DeclineRebuyOfferRequest(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public void write(DataOutput output) throws IOException
  {
    output.writeShort(2040);
  }
  
  public void read(DataInput input) {}
  
  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("DeclineRebuyOffer:\n");
    return buffer.toString();
  }
}
