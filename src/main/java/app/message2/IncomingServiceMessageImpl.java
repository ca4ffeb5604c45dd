/*
 * Mutable IncomingServiceMessage that dispatches to visit(IncomingServiceMessage); the payload
 * array is stored and returned by reference, not copied.
 */
package app.message2;

public class IncomingServiceMessageImpl  implements IncomingServiceMessage {

  private String name;

  private int code;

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

  public byte[] getPayload () {
    return this.payload;
  }

  public void setPayload (byte[] payload) {
    this.payload = payload;
  }

  public String toString () {
    // Name "s" and code 3 give IncomingServiceMessageImpl("s", 3, [B@...), because the byte array
    // prints by identity, not by content.
    return new StringBuilder ().append ("IncomingServiceMessageImpl").append ("(").append ("\"").append (this.name).append ("\"").append (", ").append (this.code).append (", ").append (this.payload).append (")").toString ();
  }
}
