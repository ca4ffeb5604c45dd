/*
 * Carries a DynamicState and a StaticState. write puts them after a leading short of 3002, and
 * read rebuilds each state by constructing it from the stream.
 */
package messages3;

import records.DataRecord;

import app.model2.DynamicState;
import app.model2.StaticState;

import app.sessions.SessionId;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StateIndicationMessage extends DataRecord {
   public DynamicState dynamicState;
   public StaticState staticState;

   public StateIndicationMessage() {
      // empty
   }

   public StateIndicationMessage(SessionId sessionId) {
      super(sessionId);
   }

   public DynamicState getDynamicState()
   {
      return dynamicState;
   }

   public StaticState getStaticState()
   {
      return staticState;
   }

   public void write(DataOutput out) throws IOException {
   
      out.writeShort(3002);
      // Both states must be set before write. The dynamic state goes first, and read depends on
      // that order.
      dynamicState.write(out);
      staticState.write(out);
   }

   public void read(DataInput in) throws IOException {
   
      // Matches the order in write: the dynamic state's bytes come before the static state's. The
      // leading short is not read here.
      dynamicState = new DynamicState(in);
      staticState = new StaticState(in);
   }

   @Override
   public String toString() {
   
      StringBuffer out = new StringBuffer();
      out.append("StateIndication:\n");
      out.append("\tdynamicState = ");
      out.append(dynamicState);
      out.append("\n");
      out.append("\tstaticState = ");
      out.append(staticState);
      out.append("\n");

      return out.toString();
   }
}
