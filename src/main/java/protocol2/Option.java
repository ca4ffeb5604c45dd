/*
 * A fixed set of two instances, NO with code 0 and YES with code 1.
 */
package protocol2;

public final class Option implements app.transport3.Transportable {

  private int code;

  private Option( int code ) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  public static final Option NO = new Option( 0 );
  public static final Option YES = new Option( 1 );

}
