/*
 * Mutable ChannelLookupRequest; accept passes itself to the visitor's ChannelLookupRequest
 * overload, and toString renders all three fields.
 */
package app.message2;

public class ChannelLookupRequestImpl implements ChannelLookupRequest {

  private String name;

  private int code;

  private String channel;

  public void accept (MessageVisitor visitor) {
    // The overload is chosen at compile time from the static type of this.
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

  public String  getChannel () {
    return this.channel;
  }

  public void setChannel (String channel) {
    this.channel = channel;
  }

  public String toString () {
    // Name "a", code 7 and channel "b" give ChannelLookupRequestImpl("a", 7, "b"); a null name
    // prints as "null" inside the quotes.
    return new StringBuilder ().append ("ChannelLookupRequestImpl").append ("(").append ("\"").append (this.name).append ("\"").append (", ").append (this.code).append (", ").append ("\"").append (this.channel).append ("\"").append (")").toString ();
  }
}
