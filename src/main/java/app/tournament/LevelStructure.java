/*
 * Bundles a list of levels with a level-up rule. write sends the list through ListIo and then the
 * rule's own bytes, and read takes them back in the same order, asking ListIo for Level entries.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public final class LevelStructure implements StreamSerializable
{
   public List levels;
   public LevelUpRule levelUpRule;
   
   /////////////////////////////
   // E N D  P R O P E R T I E S
   
   //Accessors
   public List getLevels(){ return levels; }
   public LevelUpRule getLevelUpRule(){ return levelUpRule; }
   
   //Constructors
   public LevelStructure(){}
   public LevelStructure(DataInput di) throws IOException
   {
      // With null input, levels and levelUpRule stay null, so write would fail until both are set.
      if(di != null)
         read(di);
   }
   
   //Serialize
   public void write(DataOutput dos) throws IOException
   {
      ListIo.writeList(levels, dos);
      // The rule's bytes follow directly after the list with no separator. read must therefore
      // consume the list first.
      levelUpRule.write(dos);
   }
   
   public void read(DataInput di) throws IOException
   {
      // Entries come back as Level objects, requested by class from ListIo. The rule is then built
      // from the bytes that follow.
      levels = ListIo.readList(Level.class, di);
      levelUpRule = new LevelUpRule(di);
   }
   
   //Misc
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("T_LevelStructure:\n");
      sb.append("\tlevels = "); sb.append(levels); sb.append("\n");
      sb.append("\tlevelUpRule = "); sb.append(levelUpRule); sb.append("\n");
      return sb.toString();
   }
}
