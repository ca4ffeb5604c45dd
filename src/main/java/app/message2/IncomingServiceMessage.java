/*
 * Message carrying a name, an integer code and a raw byte payload, each readable and writable.
 */
package app.message2;

public interface IncomingServiceMessage extends Message {

  public String getName ();

  public void setName (String name);

  public int getCode ();

  public void setCode (int code);

  public byte[] getPayload ();

  public void setPayload (byte[] payload);
}
