/*
 * Message with a name, an integer code and a channel string, each exposed through a getter and a
 * setter.
 */
package app.message2;

public interface LeaveChannelNotification extends Message  {

  public String getName ();

  public void setName (String name);

  public int getCode ();

  public void setCode (int code);

  public String getChannel ();

  public void setChannel (String channel);
}
