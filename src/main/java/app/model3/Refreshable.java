package app.model3;

/**
 * A component that can be invoked to refresh itself 
 */
public interface Refreshable {

  /**
   * Takes nothing and returns nothing, so any result shows only in the component itself.
   */
  void refresh();

}
