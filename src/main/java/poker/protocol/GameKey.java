/*
 * Identifies a game by pairing a tournament reference with a game number, serialized as the
 * reference followed by a 4-byte int.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Type of Game Identifier
 */
public final class GameKey implements StreamSerializable {
   public GameKey() {}
   /**
    * Passing null builds an empty key; otherwise the reference and the number are read
    * immediately.
    */
   public GameKey(DataInput in) throws IOException { if(in != null) read(in); }
   
   public TournamentReference tournamentReference;
   public Integer gameNumber;
   
   public void write(DataOutput out) throws IOException {
      tournamentReference.write(out);
      // gameNumber is unboxed, so it must be non-null when writing.
      out.writeInt(gameNumber);
   }
   public void read(DataInput in) throws IOException {
      tournamentReference = new TournamentReference(in);
      gameNumber = in.readInt();
   }
   
   public String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append("T_GameKey:\n");
      buf.append("\ttournamentReference = ");
      buf.append(tournamentReference);
      buf.append("\n");
      buf.append("\tgameNumber = ");
      buf.append(gameNumber);
      buf.append("\n");
      return buf.toString();
   }
}
