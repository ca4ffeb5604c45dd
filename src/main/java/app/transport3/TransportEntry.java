package app.transport3;

/**
 * A pair of strings in the india addon payloads: a name and its value. It heads each Envelope
 * and fills the range lists (CardList). The name is encoded before the value.
 */
public final class TransportEntry implements Transportable {

  private final String name;
  private final String value;

  public TransportEntry(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  public void accept(TransportableVisitor visitor) {
    visitor.visit(this);
  }

  public String toString() {
    return name + "=" + value;
  }
}
