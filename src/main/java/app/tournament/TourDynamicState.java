/*
 * Captures a running tournament's state: its keys, counts, prize data, level timers, rebuy and
 * addon counters, and flags. write and read walk the fields in one fixed order. Two keys go first
 * as single bytes, followed by a mix of always-present values and optional values, each optional
 * one led by a presence byte. write sends 1 before each optional value except the prize list,
 * which gets 0 when null. read treats only 1 as present, so both methods must change together
 * whenever a field is added, removed or reordered.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public final class TourDynamicState implements StreamSerializable
{
   /**
    * Each key travels as one byte taken from getValue, and is rebuilt from the byte read back.
    */
   public TourStateKey tourStateKey;
   public PartitionStateKey partitionStateKey;
   
   /**
    * Optional on the wire, so read may leave it unset.
    */
   public Long millisSinceStart;
   
   public Integer entrants;
   public Integer tables;
   public Long prizePool;
   /**
    * The only optional field that write can mark absent. When present, it is read back as a list
    * of Prize entries.
    */
   public List prizes;
   public Integer topPositionsPaid;
   public Integer finishedPlayers;
   
   /**
    * The timing fields from here through rebuyTimeLeft are optional on read. The counters and
    * flags after them have no presence byte.
    */
   public Integer currentLevel;
   public Long playTimeLeftToBreak;
   public Long breakTimeLeft;
   public Long levelTimeLeft;
   public Long averageStack;
   public Long actualStartTime;
   public Long playTimeLeftToAddon;
   public Long addonTimeLeft;
   public Long rebuyTimeLeft;
   public Integer performedRebuys;
   public Integer performedAddons;
   public Boolean isBreakComingUp;
   public Boolean isAddonComingUp;
   public Boolean isPlayingHandByHand;
   
   //Accessors
   public TourStateKey getTourStateKey(){ return tourStateKey; }
   public PartitionStateKey getPartitionStateKey()
   { return partitionStateKey; }
   public Long getMillisSinceStart(){ return millisSinceStart; }
   public Long getPrizePool(){ return prizePool; }
   public List getPrizes(){ return prizes; }
   public Integer getTopPositionsPaid(){ return topPositionsPaid; }
   public Integer getCurrentLevel(){ return currentLevel; }
   public Long getPlayTimeLeftToBreak(){ return playTimeLeftToBreak; }
   public Long getBreakTimeLeft(){ return breakTimeLeft; }
   public Long getLevelTimeLeft(){ return levelTimeLeft; }
   public Long getAverageStack(){ return averageStack; }
   public Long getActualStartTime(){ return actualStartTime; }
   public Long getPlayTimeLeftToAddon(){ return playTimeLeftToAddon; }
   public Long getAddonTimeLeft(){ return addonTimeLeft; }
   public Long getRebuyTimeLeft(){ return rebuyTimeLeft; }
   public Integer getPerformedRebuys(){ return performedRebuys; }
   public Integer getPerformedAddons(){ return performedAddons; }
   public Boolean isBreakComingUp(){ return isBreakComingUp; }
   public Boolean isAddonComingUp(){ return isAddonComingUp; }
   public Boolean isPlayingHandByHand(){ return isPlayingHandByHand; }
   
   //Constructors
   public TourDynamicState(){}
   /**
    * A null input leaves every field null. All of them except prizes must be filled before write.
    */
   public TourDynamicState(DataInput di) throws IOException
   {
      if(di != null)
         read(di);
   }
   
   //Serialize
   public void write(DataOutput dos) throws IOException
   {
      // Only the low 8 bits of each key value reach the stream.
      dos.writeByte(tourStateKey.getValue());
      dos.writeByte(partitionStateKey.getValue());
      
      //Optional fields are preceded by a presence byte
      dos.writeByte(1); dos.writeLong(millisSinceStart.longValue());
      
      // entrants, tables and prizePool have no presence byte and must be non-null.
      dos.writeInt(entrants.intValue());
      dos.writeInt(tables.intValue());
      dos.writeLong(prizePool.longValue());
      
      // With every other field set and prizes null, the record is 124 bytes: 2 key bytes, 9 for
      // millisSinceStart, 16 for entrants, tables and prizePool, this flag byte, 8 for the two
      // counts, 5 for currentLevel, 72 for the eight optional longs, 8 for the rebuy and addon
      // counts, and 3 boolean bytes.
      dos.writeByte(prizes != null ? 1 : 0);
      if(prizes != null)
         ListIo.writeList(prizes, dos);
      
      // The two counts sit between the prize list and the optional level timers, which is where
      // read expects them.
      dos.writeInt(topPositionsPaid.intValue());
      dos.writeInt(finishedPlayers.intValue());
      // A presence byte of 1 is always written here, so a null value throws NullPointerException
      // instead of being sent as absent. currentLevel is an int, so its entry is 5 bytes rather
      // than 9.
      dos.writeByte(1); dos.writeInt(currentLevel.intValue());
      dos.writeByte(1); dos.writeLong(playTimeLeftToBreak.longValue());
      dos.writeByte(1); dos.writeLong(breakTimeLeft.longValue());
      dos.writeByte(1); dos.writeLong(levelTimeLeft.longValue());
      dos.writeByte(1); dos.writeLong(averageStack.longValue());
      dos.writeByte(1); dos.writeLong(actualStartTime.longValue());
      dos.writeByte(1); dos.writeLong(playTimeLeftToAddon.longValue());
      dos.writeByte(1); dos.writeLong(addonTimeLeft.longValue());
      dos.writeByte(1); dos.writeLong(rebuyTimeLeft.longValue());
      // The counters and the three flags have no presence byte. Each flag takes exactly one byte
      // via writeBoolean.
      dos.writeInt(performedRebuys.intValue());
      dos.writeInt(performedAddons.intValue());
      dos.writeBoolean(isBreakComingUp.booleanValue());
      dos.writeBoolean(isAddonComingUp.booleanValue());
      dos.writeBoolean(isPlayingHandByHand.booleanValue());
   }
   
   /**
    * Fills this object without clearing it first. An optional field whose presence byte is not 1
    * therefore keeps its previous value, which is null on a fresh object.
    */
   public void read(DataInput di) throws IOException
   {
      // Keys are rebuilt from signed bytes, so a key value written above 127 comes back negative.
      tourStateKey = new TourStateKey(di.readByte());
      partitionStateKey = new PartitionStateKey(di.readByte());
      
      // This presence byte directly follows the two key bytes. If it is not 1, the long is skipped
      // and the next four bytes are read as entrants.
      if(di.readByte() == 1) millisSinceStart = new Long(di.readLong());
      
      entrants = new Integer(di.readInt());
      tables = new Integer(di.readInt());
      prizePool = new Long(di.readLong());
      
      // The list is read only when its flag is 1. Entries are requested from ListIo as Prize
      // objects.
      if(di.readByte() == 1)
         prizes = ListIo.readList(Prize.class, di);
      
      topPositionsPaid = new Integer(di.readInt());
      finishedPlayers = new Integer(di.readInt());
      
      // After this flag, 4 bytes are read, not 8, matching the int written for currentLevel.
      if(di.readByte() == 1)
         currentLevel = new Integer(di.readInt());
      
      // Each remaining timer is a flag byte followed by a long when the flag is 1. They come in
      // the same order as in write: break, break time, level, average stack, start time, addon,
      // addon time, rebuy.
      if(di.readByte() == 1)
         playTimeLeftToBreak = new Long(di.readLong());
      
      if(di.readByte() == 1)
         breakTimeLeft = new Long(di.readLong());
      
      if(di.readByte() == 1)
         levelTimeLeft = new Long(di.readLong());
      
      if(di.readByte() == 1)
         averageStack = new Long(di.readLong());
      
      if(di.readByte() == 1)
         actualStartTime = new Long(di.readLong());
      
      if(di.readByte() == 1)
         playTimeLeftToAddon = new Long(di.readLong());
      
      if(di.readByte() == 1)
         addonTimeLeft = new Long(di.readLong());
      
      if(di.readByte() == 1)
         rebuyTimeLeft = new Long(di.readLong());
      
      // These counts and the three flags that follow are always present, so they are read
      // unconditionally.
      performedRebuys = new Integer(di.readInt());
      performedAddons = new Integer(di.readInt());
      
      isBreakComingUp = new Boolean(di.readBoolean());
      isAddonComingUp = new Boolean(di.readBoolean());
      isPlayingHandByHand = new Boolean(di.readBoolean());
   }
   
   //Misc
   public String toString()
   {
      // Prints every field on its own tab-indented line, with optional fields that were never set
      // showing as null.
      StringBuffer sb = new StringBuffer();
      sb.append("T_TourDynamicState:\n");
      
      sb.append("\ttourStateKey = "); sb.append(tourStateKey ); sb.append("\n");
      sb.append("\tpartitionStateKey = "); sb.append(partitionStateKey ); sb.append("\n");
      sb.append("\tmillisSinceStart = "); sb.append(millisSinceStart ); sb.append("\n");
                  
      sb.append("\tentrants = "); sb.append(entrants ); sb.append("\n");
      sb.append("\ttables = "); sb.append(tables ); sb.append("\n");
      sb.append("\tprizePool = "); sb.append(prizePool ); sb.append("\n");
      sb.append("\tprizes = "); sb.append(prizes ); sb.append("\n");
      sb.append("\ttopPositionsPaid = "); sb.append(topPositionsPaid ); sb.append("\n");
      sb.append("\tfinishedPlayers = "); sb.append(finishedPlayers ); sb.append("\n");
                  
      sb.append("\tcurrentLevel = "); sb.append(currentLevel ); sb.append("\n");
      sb.append("\tplayTimeLeftToBreak = "); sb.append(playTimeLeftToBreak ); sb.append("\n");
      sb.append("\tbreakTimeLeft = "); sb.append(breakTimeLeft ); sb.append("\n");
      sb.append("\tlevelTimeLeft = "); sb.append(levelTimeLeft ); sb.append("\n");
      sb.append("\taverageStack = "); sb.append(averageStack ); sb.append("\n");
      sb.append("\tactualStartTime = "); sb.append(actualStartTime ); sb.append("\n");
      sb.append("\tplayTimeLeftToAddon = "); sb.append(playTimeLeftToAddon ); sb.append("\n");
      sb.append("\taddonTimeLeft = "); sb.append(addonTimeLeft ); sb.append("\n");
      sb.append("\trebuyTimeLeft = "); sb.append(rebuyTimeLeft ); sb.append("\n");
      sb.append("\tperformedRebuys = "); sb.append(performedRebuys ); sb.append("\n");
      sb.append("\tperformedAddons = "); sb.append(performedAddons ); sb.append("\n");
      sb.append("\tisBreakComingUp = "); sb.append(isBreakComingUp ); sb.append("\n");
      sb.append("\tisAddonComingUp = "); sb.append(isAddonComingUp ); sb.append("\n");
      sb.append("\tisPlayingHandByHand = "); sb.append(isPlayingHandByHand ); sb.append("\n");
      
      return sb.toString();
   }
}
