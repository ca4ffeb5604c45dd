/*
 * Wraps an int and routes itself to the Visitor's IntValue overload, passing the writer along
 * unchanged.
 */
package protocol2;

import app.io.write.DataWriter;

public final class IntValue implements app.transport3.Transportable {
  private int value;

  public IntValue( int value ) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public void accept( Visitor visitor, DataWriter context ) {
    visitor.accept( this, context );
  }
}
