/*
 * Wraps one Folder so that a Payload can carry it as its reference.
 */
package protocol2;

public final class Wrapper implements app.transport3.Transportable {

  private Folder inner;

  public Wrapper( Folder inner ) {
    this.inner = inner;
  }

  public Folder getInner() {
    return inner;
  }

}
