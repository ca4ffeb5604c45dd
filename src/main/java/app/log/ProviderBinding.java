package app.log;

import logging3.LoggerProvider;
import logprovider.ProvidedLogger;

public class ProviderBinding implements LoggerProvider {
  private static ProvidedLogger provider;

  public ProviderBinding(ProvidedLogger link) {
    this.provider = link;
  }

  /**
   * The class argument is ignored, so every class gets the one provider in the static field.
   */
  public ProvidedLogger getProvider(Class clazz) {
    return provider;
  }

}
