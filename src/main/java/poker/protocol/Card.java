/*
 * Streams one card as a single byte; the boxed field lets an unset card stay null until read or
 * the constructor fills it.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class Card implements StreamSerializable {
  public Byte card;
  public Card() {
  }
  public Card(Byte card) {
    this.card = card;
  }
  public Byte getCard() {
    return card;
  }
  public void write(DataOutput dataOutput) throws IOException {
    // Unboxing needs card set, so a null card throws NullPointerException here before anything is
    // written.
    dataOutput.writeByte(card.byteValue());
  }
  public void read(DataInput dataInput) throws IOException {
    card = dataInput.readByte();
  }
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("T_Card:\n");
    sb.append("\tcard = ").append(card).append("\n");
    return sb.toString();
  }
}
