/*
 * A fixed set of four instances with codes 11, 27, 43 and 59; the private constructor means no
 * other code can be created outside this class.
 */
package protocol2;

public final class Tier implements app.transport3.Transportable {

  private int code;
  private Tier( int code ){
    this.code = code;
  }
  
  public int getCode(){
    return code;
  }
   
  public static final Tier SMALL = new Tier(11);
  public static final Tier MEDIUM = new Tier(27);
  public static final Tier LARGE = new Tier(43);
  public static final Tier HUGE = new Tier(59); 
  
}
