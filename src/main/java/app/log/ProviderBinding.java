/*
 * Logger provider that ignores the requested class and returns the logger held in its static
 * field.
 */
package app.log;

import logging3.LoggerProvider;
import logging3.Logger2;

public class ProviderBinding implements LoggerProvider {
  private static Logger2 provider;

  public ProviderBinding(Logger2 link) {
    this.provider = link;
  }

  public Logger2 createLogger(Class clazz) {
    return provider;
  }

}
