package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The outcome of a rebuy request (RebuyResponseIndication, 2037), one byte on the wire;
 * RebuyInfo.toRebuyResult maps the codes onto RebuyResult.
 */
public class RebuyResponseCode implements StreamSerializable
{
   private int value = 0;

   //Accessors
   public int getValue(){ return value; }

   //Constructors
   public RebuyResponseCode(){}
   public RebuyResponseCode(int value){ this.value = value; }

   //Serialization
   public void write(DataOutput dos) throws IOException
   { dos.writeByte(value); }
   public void read(DataInput di) throws IOException
   { value = di.readByte(); }

   //Misc
   public String toString()
   { return "T_RebuyResponseValue[" + value + "]"; }
}
