/*
 * Carries a list of RegisteredPlayerTuple entries for removed players. write puts a leading short
 * of 3001 before the list, written through ListIo.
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

public class PlayersRemovedMessage extends DataRecord {
   /**
    * Public and set only by read or by direct assignment. write hands it to ListIo as it is.
    */
   public List removedPlayers;

   public PlayersRemovedMessage() {
      // empty
   }

   public PlayersRemovedMessage(SessionId sessionId) {
      super(sessionId);
   }

   public List getRemovedPlayers()
   {
      return removedPlayers;
   }

   public void write(DataOutput out) throws IOException {

      out.writeShort(3001);
      ListIo.writeList(removedPlayers, out);
   }

   public void read(DataInput in) throws IOException {
      // Reads only the list; the leading short that write emits is not read here.
      removedPlayers = ListIo.readList(RegisteredPlayerTuple.class, in);
   }

   @Override
   public String toString() {

      StringBuffer out = new StringBuffer();
      out.append("PlayersRemoved:\n");
      out.append("\tremovedPlayers = ");
      out.append(removedPlayers);
      out.append("\n");

      return out.toString();
   }
}
