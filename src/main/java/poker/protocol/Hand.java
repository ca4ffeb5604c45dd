/*
 * Serializes a hand as two HandEval values, three card lists read back as Card elements, and a
 * muck flag. Each nullable field is preceded by a presence byte, 1 when set and 0 when null, and
 * read checks that byte before decoding the field. Write and read must therefore keep the same
 * field order. The muck flag has no presence byte and is always written last.
 */
package poker.protocol;

import listio.ListIo;
import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class Hand implements StreamSerializable {
  public HandEval highEval;
  public HandEval lowEval;
  public List pocketCards;
  public List highCards;
  public List lowCards;
  public Boolean isMucked;
  public Hand() {
  }
  /**
   * Passing null leaves every field null, as with the no-argument constructor; otherwise the hand
   * is decoded at once.
   */
  public Hand(DataInput dataInput) throws IOException {
    if (dataInput != null) {
      read(dataInput);
    }
  }
  public HandEval getHighEval() {
    return highEval;
  }
  public HandEval getLowEval() {
    return lowEval;
  }
  public List getPocketCards() {
    return pocketCards;
  }
  public List getHighCards() {
    return highCards;
  }
  public List getLowCards() {
    return lowCards;
  }
  public Boolean getIsMucked() {
    return isMucked;
  }
  public void write(DataOutput dataOutput) throws IOException {
    dataOutput.writeByte(highEval != null ? 1 : 0);
    if (highEval != null) {
      highEval.write(dataOutput);
    }
    dataOutput.writeByte(lowEval != null ? 1 : 0);
    if (lowEval != null) {
      lowEval.write(dataOutput);
    }
    dataOutput.writeByte(pocketCards != null ? 1 : 0);
    if (pocketCards != null) {
      ListIo.writeList(pocketCards, dataOutput);
    }
    dataOutput.writeByte(highCards != null ? 1 : 0);
    if (highCards != null) {
      ListIo.writeList(highCards, dataOutput);
    }
    dataOutput.writeByte(lowCards != null ? 1 : 0);
    if (lowCards != null) {
      ListIo.writeList(lowCards, dataOutput);
    }
    // writeBoolean takes a primitive, so a null isMucked throws NullPointerException after the
    // earlier fields have already gone to the stream.
    dataOutput.writeBoolean(isMucked);
  }
  public void read(DataInput dataInput) throws IOException {
    // Any flag byte other than 1 counts as absent, so nothing is decoded for that field and it
    // keeps its current value.
    if (dataInput.readByte() == 1)
      highEval = new HandEval(dataInput);
    if (dataInput.readByte() == 1)
      lowEval = new HandEval(dataInput);
    if (dataInput.readByte() == 1)
      pocketCards = ListIo.readList(Card.class, dataInput);
    if (dataInput.readByte() == 1)
      highCards = ListIo.readList(Card.class, dataInput);
    if (dataInput.readByte() == 1)
      lowCards = ListIo.readList(Card.class, dataInput);
    isMucked = dataInput.readBoolean();
  }
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("T_Hand:\n");
    sb.append("\thighEval = ").append(highEval).append("\n");
    sb.append("\tlowEval = ").append(lowEval).append("\n");
    sb.append("\tpocketCards = ").append(pocketCards).append("\n");
    sb.append("\thighCards = ").append(highCards).append("\n");
    sb.append("\tlowCards = ").append(lowCards).append("\n");
    sb.append("\tisMucked = ").append(isMucked).append("\n");
    return sb.toString();
  }
}
