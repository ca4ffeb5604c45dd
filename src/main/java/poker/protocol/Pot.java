/*
 * Serializes a pot as its total amount, an optional list read back as ParticipantIndex entries,
 * and a main-pot flag, in that fixed order. Only the list carries a presence byte, 1 when set and
 * 0 when null.
 */
package poker.protocol;

import listio.ListIo;
import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class Pot implements StreamSerializable {
  public Credits totalAmount;
  public List potContenders;
  public Boolean isMainPot;
  public Pot() {
  }
  public Credits getTotalAmount() {
    return totalAmount;
  }
  public void write(DataOutput dataOutput) throws IOException {
    // totalAmount and isMainPot have no presence byte, so both must be non-null or write throws
    // NullPointerException.
    totalAmount.write(dataOutput);
    dataOutput.writeByte(potContenders != null ? 1 : 0);
    if (potContenders != null) {
      ListIo.writeList(potContenders, dataOutput);
    }
    dataOutput.writeBoolean(isMainPot);
  }
  public void read(DataInput dataInput) throws IOException {
    totalAmount = new Credits(dataInput);
    // With a flag other than 1, potContenders is not read and no list bytes are consumed.
    if (dataInput.readByte() == 1) {
      potContenders = ListIo.readList(ParticipantIndex.class, dataInput);
    }
    isMainPot = dataInput.readBoolean();
  }
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("T_Pot:\n");
    sb.append("\ttotalAmount = ").append(totalAmount).append("\n");
    sb.append("\tpotContenders = ").append(potContenders).append("\n");
    sb.append("\tisMainPot = ").append(isMainPot).append("\n");
    return sb.toString();
  }
}
