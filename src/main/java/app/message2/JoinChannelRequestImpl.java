/*
 * Mutable JoinChannelRequest; accept calls visit(JoinChannelRequest) with itself, and the fields
 * stay null and 0 until they are set.
 */
package app.message2;

public class JoinChannelRequestImpl implements JoinChannelRequest  {

  private String name;

  private int code;

  private String channel;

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

  public String toString () {
    // Name "n", code 2 and channel "c" render as JoinChannelRequestImpl("n", 2, "c").
    return new StringBuilder ().append ("JoinChannelRequestImpl").append ("(").append ("\"").append (this.name).append ("\"").append (", ").append (this.code).append (", ").append ("\"").append (this.channel).append ("\"").append (")").toString ();
  }
}
