/*
 * Carries an optional UnregistrationCause. write emits a leading short of 3004, then a presence
 * byte, then the cause byte if there is one.
 */
package messages3;

import records.DataRecord;

import app.model2.UnregistrationCause;

import app.sessions.SessionId;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class UnregistrationIndicationMessage extends DataRecord {
   public UnregistrationCause cause;

   public UnregistrationIndicationMessage() {
      // empty
   }

   public UnregistrationIndicationMessage(SessionId sessionId) {
      super(sessionId);
   }

   public void write(DataOutput out) throws IOException {
   
      out.writeShort(3004);
      // Example: a null cause gives 3004 then 0; a set cause gives 3004, then 1, then its cause
      // byte.
      out.writeByte((null != cause) ? 1 : 0);
      if(null != cause)
         out.writeByte(cause.getCause());
   }

   public void read(DataInput in) throws IOException {

      // Any flag other than 1 leaves cause untouched, which is null on a fresh instance.
      if(in.readByte() == 1)
         cause = new UnregistrationCause(in.readByte());
   }

   @Override
   public String toString() {
   
      StringBuffer out = new StringBuffer();
      out.append("UnregistrationIndication:\n");
      out.append("\tcause = ");
      out.append(cause);
      out.append("\n");

      return out.toString();
   }
}
