/*
 * A fixed set of three instances with codes 0, 1 and 2, created only inside this class.
 */
package protocol2;

public final class Mode implements app.transport3.Transportable {

  private int code;
  
  private Mode( int code ){
    this.code = code;
  }
  
  public int getCode(){
    return code;
  }

  public static final Mode ZERO= new Mode( 0 );
  public static final Mode ONE = new Mode( 1 );
  public static final Mode TWO = new Mode( 2 );

}
