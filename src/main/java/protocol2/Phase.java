/*
 * A fixed set of five instances with codes 0 to 4; the private constructor means no other code can
 * be created outside this class.
 */
package protocol2;

public final class Phase implements app.transport3.Transportable {

  private int code;
  private Phase( int code ){
    this.code = code;
  }
  
  public int getCode(){
    return code;
  }

  public static final Phase ZERO = new Phase(0);
  public static final Phase ONE = new Phase(1);
  public static final Phase TWO = new Phase(2);
  public static final Phase THREE = new Phase(3);
  public static final Phase FOUR = new Phase(4);

}
