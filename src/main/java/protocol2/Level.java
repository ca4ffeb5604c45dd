/*
 * A fixed set of eight instances with codes 1 to 8, with no code 0; the private constructor means
 * no other code can be created outside this class.
 */
package protocol2;

public final class Level implements app.transport3.Transportable {

  private int code;

  private Level( int code ) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  public static final Level ONE = new Level( 1 );
  public static final Level TWO = new Level( 2 );
  public static final Level THREE = new Level( 3 );
  public static final Level FOUR = new Level( 4 );
  public static final Level FIVE = new Level( 5 );
  public static final Level SIX = new Level( 6 );
  public static final Level SEVEN = new Level( 7 );
  public static final Level EIGHT = new Level( 8 );

}
