/*
 * Message carrying a name, an integer code, a channel string and a raw byte payload, each with a
 * getter and a setter.
 */
package app.message2;

public interface IncomingChannelMessage extends Message {

  public String getName ();

  public void setName (String name);

  public int  getCode ();

  public void setCode (int code);

  public String getChannel ();

  public void setChannel (String channel);

  public byte[] getPayload ();

  public void setPayload (byte[] payload);
}
