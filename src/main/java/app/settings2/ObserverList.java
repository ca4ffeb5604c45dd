/*
 * Forwards each update to every added observer in insertion order. Adding one observer twice
 * notifies it twice, and lists can nest.
 */
package app.settings2;

import java.util.ArrayList;
import java.util.List;

public class ObserverList
  implements SettingsObserver
{
  private final List observers = new ArrayList();

  public void addObserver(SettingsObserver observer) {
    observers.add(observer);
  }

  public void update(Tagged source) {
    for (SettingsObserver observer : (List<SettingsObserver>)observers)
      observer.update(source);
  }
}
