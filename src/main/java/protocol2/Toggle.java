/*
 * A fixed set of two instances, OFF with code 0 and ON with code 1; the code has no getter.
 */
package protocol2;

public final class Toggle implements app.transport3.Transportable {
  private int code;
  
  private Toggle( int code ){
    this.code = code;
  }
  
  public static final Toggle OFF = new Toggle( 0 );
  public static final Toggle ON = new Toggle( 1 );

}
