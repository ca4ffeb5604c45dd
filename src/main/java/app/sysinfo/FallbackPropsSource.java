/*
 * Calls the wrapped source and, if it throws anything, returns instead the parts that
 * ClientPropsFactory.fromError builds from that Throwable.
 */
package app.sysinfo;

class FallbackPropsSource implements PropsSource {

  private PropsSource primary;


  FallbackPropsSource(PropsSource primary) {
    this.primary = primary;
  }

  
  public String[] load() {
    String[] sourceProps;
    try {
      sourceProps = primary.load();
    }
    catch(Throwable t) {
      PropsSource errorSource = ClientPropsFactory.fromError(t);
      sourceProps = errorSource.load();
    }
    return sourceProps;
  }
}
