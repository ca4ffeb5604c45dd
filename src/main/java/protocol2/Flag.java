/*
 * A fixed set of two instances, ON with code 0 and OFF with code 1.
 */
package protocol2;

public final class Flag implements app.transport3.Transportable {
 
  private int code;
  
  private Flag( int code ) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  public static final Flag ON = new Flag( 0 );
  public static final Flag OFF = new Flag( 1 );

}
