/*
 * Mutable IncomingChannelMessage that dispatches to visit(IncomingChannelMessage); toString
 * renders every field.
 */
package app.message2;

public class IncomingChannelMessageImpl implements IncomingChannelMessage {

  private String name;

  private int code;

  private String channel;

  private byte[] payload;

  public void accept (MessageVisitor visitor) {
    visitor.visit (this);
  }

  public String getName () {
    return this.name;
  }

  public void setName (String name) {
    this.name = name;
  }

  public int getCode () {
    return this.code;
  }

  public void setCode (int code) {
    this.code = code;
  }

  public String getChannel () {
    return this.channel;
  }

  public void setChannel (String channel) {
    this.channel = channel;
  }

  /**
   * Returns the stored array itself, so writes to it change this message's payload.
   */
  public byte[] getPayload () {
    return this.payload;
  }

  public void setPayload (byte[] payload) {
    this.payload = payload;
  }

  public String toString () {
    // The payload is appended as an object, so it prints as its type and identity hash, such as
    // [B@1b6d3586, not as its bytes; a null payload prints null.
    return new StringBuilder ().append ("IncomingChannelMessageImpl").append ("(").append ("\"").append (this.name).append ("\"").append (", ").append (this.code).append (", ").append ("\"").append (this.channel).append ("\"").append (", ").append (this.payload).append (")").toString ();
  }
}
