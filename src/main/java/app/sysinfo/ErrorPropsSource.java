/*
 * Turns a Throwable into report parts through MessageFormatter; if that formatting itself fails,
 * two empty strings are returned so callers still get two elements.
 */
package app.sysinfo;

import crypto.MessageFormatter;

class ErrorPropsSource implements PropsSource {

  private Throwable error;


  
  public ErrorPropsSource(Throwable error) {
    this.error = error;
  }

  
  public String[] load() {
    try {
      return MessageFormatter.uncaughtErrorParts(error);
    }
    catch (Throwable t) {
      return new String[] {"", ""};
    }
  }
}
