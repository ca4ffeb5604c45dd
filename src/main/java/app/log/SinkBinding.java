package app.log;

public class SinkBinding implements facade.LoggerFactory {
  private static facade.FacadeLogger sink;

  public SinkBinding(facade.FacadeLogger link) {
    this.sink = link;
  }

  /**
   * Every class receives the one logger held in the static field.
   */
  public facade.FacadeLogger createLogger(Class clazz) {
    return sink;
  }

}
