/*
 * Stores an integer code sent as a single byte. Because readByte sign-extends, only -128..127
 * round-trip intact; for example, 128 is read back as -128.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LevelUpType implements StreamSerializable
{
   private int code = 0;
   
   //Accessors
   public int getCode(){ return code; }
   
   //Constructors
   public LevelUpType(){}
   public LevelUpType(int code){ this.code = code; }
   
   //Seriaization
   public void write(DataOutput dos) throws IOException
   { dos.writeByte(code); }
   public void read(DataInput di) throws IOException
   { code = di.readByte(); }
   
   //Misc
   public String toString()
   { return "T_LevelUpType[" + code + "]"; }
}
