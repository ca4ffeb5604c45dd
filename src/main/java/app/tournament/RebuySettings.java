/*
 * Holds rebuy limits. A ListIo list of top-up configurations is sent first, then a long stack
 * limit, a one-byte boolean, an int rebuy cap and a long time period, which is 21 bytes after the
 * list. The fields are public with no accessors, so callers set and read them directly. read
 * mirrors write field for field.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public final class RebuySettings implements StreamSerializable
{
   public List chipStackTopUpConfigurations;
   public Long chipStackLimitForSpontaneousRebuy;
   public Boolean noStackLimitForSpontaneousRebuy;
   public Integer maxNumberOfRebuys;
   public Long rebuyTimePeriod;
   
   //Constructors
   public RebuySettings(){}
   public RebuySettings(DataInput di) throws IOException
   {
      // A null input leaves every field null. write then fails until all five are set.
      if(di != null)
         read(di);
   }
   
   //Serialize
   public void write(DataOutput dos) throws IOException
   {
      // The list is sent first, so read must decode it before the fixed-size values that follow.
      ListIo.writeList(chipStackTopUpConfigurations, dos);
      dos.writeLong(chipStackLimitForSpontaneousRebuy.longValue());
      // None of the scalar fields has a presence byte, so each must be non-null; unboxing a null
      // throws NullPointerException. writeBoolean uses exactly one byte.
      dos.writeBoolean(noStackLimitForSpontaneousRebuy.booleanValue());
      dos.writeInt(maxNumberOfRebuys.intValue());
      dos.writeLong(rebuyTimePeriod.longValue());
   }
   
   public void read(DataInput di) throws IOException
   {
      // Entries are requested from ListIo by class, as ChipStackTopUpConfiguration objects.
      chipStackTopUpConfigurations = ListIo.readList(
         ChipStackTopUpConfiguration.class, di);
      
      // After the list, the 21 fixed bytes are split as 8 for the stack limit, 1 for the boolean,
      // 4 for the rebuy cap and 8 for the time period.
      chipStackLimitForSpontaneousRebuy = new Long(di.readLong());
      noStackLimitForSpontaneousRebuy = new Boolean(di.readBoolean());
      maxNumberOfRebuys = new Integer(di.readInt());
      rebuyTimePeriod = new Long(di.readLong());
   }
   
   //Misc
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("T_RebuySettings:\n");
      sb.append("\tchipStackTopUpConfigurations = ");
      sb.append(chipStackTopUpConfigurations); sb.append("\n");
      sb.append("\tchipStackLimitForSpontaneousRebuy = ");
      sb.append(chipStackLimitForSpontaneousRebuy); sb.append("\n");
      sb.append("\tnoStackLimitForSpontaeousRebuy = ");
      sb.append(noStackLimitForSpontaneousRebuy); sb.append("\n");
      sb.append("\tmaxNumberOfRebuys = ");
      sb.append(maxNumberOfRebuys); sb.append("\n");
      sb.append("\trebuyTimePeriod = ");
      sb.append(rebuyTimePeriod); sb.append("\n");
      return sb.toString();
   }
}
