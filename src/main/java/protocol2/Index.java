package protocol2;

/**
 * A plain int holder that Payload stores as its kind through setKind.
 */
public final class Index implements TableGameMessage {
  private int value;

  public Index( int value ) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
