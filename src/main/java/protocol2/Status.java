/*
 * A fixed set of three instances with codes 0, 1 and 2, built only inside this class.
 */
package protocol2;

public final class Status implements app.transport3.Transportable {

  private int code;
  private Status( int code ){
    this.code = code;
  }
  
  public int getCode(){
    return code;
  }
  
  public static final Status ZERO = new Status(0);
  public static final Status ONE = new Status(1);
  public static final Status TWO = new Status(2);

}
