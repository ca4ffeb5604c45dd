/*
 * Record with no payload: write emits only a leading short of 3003, and read consumes nothing from
 * the stream.
 */
package messages3;

import records.DataRecord;

import app.sessions.SessionId;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RegistrationIndicationMessage extends DataRecord {

   public RegistrationIndicationMessage() {
      // empty
   }

   public RegistrationIndicationMessage(SessionId sessionId) {
      super(sessionId);
   }

   public void write(DataOutput out) throws IOException {
   
      out.writeShort(3003);
   }

   /**
    * Nothing follows the leading short, so there is nothing to read.
    */
   public void read(DataInput in) {
   }

   @Override
   public String toString() {
   
      StringBuffer out = new StringBuffer();
      out.append("RegistrationIndication:\n");
   
      return out.toString();
   }
}
