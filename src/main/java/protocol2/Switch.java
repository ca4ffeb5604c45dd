/*
 * A fixed set of two instances, OFF with code 0 and ON with code 1; the code has no getter.
 */
package protocol2;

public final class Switch implements app.transport3.Transportable {
  private int code;

  private Switch( int code ){
    this.code = code;
  }
  
  public static final Switch OFF = new Switch( 0 );
  public static final Switch ON = new Switch( 1 );

}
