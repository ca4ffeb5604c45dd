/*
 * A fixed set of four instances with codes 0 to 3; the private constructor means no other instance
 * can be created outside this class.
 */
package protocol2;

public final class Grade implements app.transport3.Transportable {

  private int code;

  private Grade( int code ) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  public static final Grade ZERO = new Grade( 0 );
  public static final Grade ONE = new Grade( 1 );
  public static final Grade TWO = new Grade( 2 );
  public static final Grade THREE = new Grade( 3 );

}
