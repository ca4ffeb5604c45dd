/*
 * An ItemList that hands itself to the Visitor's Batch overload.
 */
package protocol2;

import app.io.write.DataWriter;

public class Batch extends ItemList {

  public void accept( Visitor visitor, DataWriter context ) {
    visitor.accept( this, context );
  }
}
