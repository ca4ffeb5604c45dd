/*
 * Mutable LeaveChannelNotification; accept calls visit(LeaveChannelNotification) with itself, so
 * visitors get this type without casting.
 */
package app.message2;

public class LeaveChannelNotificationImpl implements LeaveChannelNotification  {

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

  public String  toString () {
    // Unset fields render as "null" and 0, so a new instance prints
    // LeaveChannelNotificationImpl("null", 0, "null").
    return new StringBuilder ().append ("LeaveChannelNotificationImpl").append ("(").append ("\"").append (this.name).append ("\"").append (", ").append (this.code).append (", ").append ("\"").append (this.channel).append ("\"").append (")").toString ();
  }
}
