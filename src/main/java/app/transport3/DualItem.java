/*
 * Holds a name, two PaymentLists and a CardList, fixed at construction since there are no setters;
 * the lists themselves stay mutable through add.
 */
package app.transport3;

public final class DualItem implements Transportable
{
  private String name;
  private PaymentList first;
  private PaymentList second;
  private CardList extra;
  


  public DualItem(String name, PaymentList first, PaymentList second, CardList extra) {
    this.name = name;
    this.first = first;
    this.second = second;
    this.extra = extra;
  }


  public String getName() {
    return name;
  }

  public PaymentList getFirst() {
    return first;
  }

  public PaymentList getSecond() {
    return second;
  }

  public CardList getExtra() {
    return extra;
  }
}
