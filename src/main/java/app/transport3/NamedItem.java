/*
 * Pairs a name with a PaymentList; both are set in the constructor and never reassigned, as there
 * are no setters.
 */
package app.transport3;

public final class NamedItem  implements Transportable {

  private String name;
  private PaymentList value;



  public NamedItem(String name, PaymentList value) {
    this.name = name;
    this.value = value;
  }


  public String getName() {
    return name;
  }

  public PaymentList getValue() {
    return value;
  }
}
