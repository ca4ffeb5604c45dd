/*
 * Mutable GetServicesRequest that dispatches to visit(GetServicesRequest) and holds only its name.
 */
package app.message2;

public class GetServicesRequestImpl implements GetServicesRequest {

  private String name;

  public void accept (MessageVisitor visitor) {
    visitor.visit (this);
  }

  public String getName () {
    return this.name;
  }

  public void setName (String name) {
    this.name = name;
  }

  public String toString () {
    // Name "x" renders as GetServicesRequestImpl("x"); a null name renders as ("null").
    return new StringBuilder ().append ("GetServicesRequestImpl").append ("(").append ("\"").append (this.name).append ("\"").append (")").toString ();
  }
}
