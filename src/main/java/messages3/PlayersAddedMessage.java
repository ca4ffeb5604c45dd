/*
 * Carries a list of RegisteredPlayerTuple entries. write puts a leading short of 3000 before the
 * list, written through ListIo.
 */
package messages3;

import records.DataRecord;

import app.model2.RegisteredPlayerTuple;

import app.sessions.SessionId;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

import listio.ListIo;

public class PlayersAddedMessage extends DataRecord {
   /**
    * Public and set only by read or by direct assignment. write hands it to ListIo as it is.
    */
   public List newPlayers;

   public PlayersAddedMessage() {
      // empty
   }

   public PlayersAddedMessage(SessionId sessionId) {
      super(sessionId);
   }

   public List getNewPlayers()
   {
      return newPlayers;
   }

   public void write(DataOutput out) throws IOException {
   
      out.writeShort(3000);
      ListIo.writeList(newPlayers, out);
   }

   public void read(DataInput in) throws IOException {
   
      // Reads only the list; the leading short that write emits is not read here.
      newPlayers = ListIo.readList(RegisteredPlayerTuple.class, in);
   }

   @Override
   public String toString() {
   
      StringBuffer out = new StringBuffer();
      out.append("PlayersAdded:\n");
      out.append("\tnewPlayers = ");
      out.append(newPlayers);
      out.append("\n");

      return out.toString();
   }
}
