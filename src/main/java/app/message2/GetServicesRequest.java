/*
 * Message carrying a single name, with a getter and a setter.
 */
package app.message2;

public interface GetServicesRequest extends Message {

  public String getName ();

  public void setName (String name);
}
