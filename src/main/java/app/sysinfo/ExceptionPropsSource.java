/*
 * Reports an ErrorCodeException as two parts: an empty correlation id followed by the exception as
 * formatted by MessageFormatter.
 */
package app.sysinfo;

import app.process.ErrorCodeException;

import crypto.MessageFormatter;

class ExceptionPropsSource implements PropsSource {

  private ErrorCodeException exception;


  
  ExceptionPropsSource(ErrorCodeException e) {
    exception = e;
  }


  
  public String[] load() {
    String exceptionString = MessageFormatter.formatException(exception);
    return new String[] {"", exceptionString};
  }
}
