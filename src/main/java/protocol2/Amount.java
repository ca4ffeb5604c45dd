/*
 * Holds one int value, fixed at construction, as a transportable object.
 */
package protocol2;

public final class Amount implements app.transport3.Transportable {
  private int value;
  
  public Amount( int value ){
    this.value = value;
  }
  
  public int getValue(){
    return value;
  }
  
}
