/*
 * Write failure, built with or without a message and raised as a kind of SkinException.
 */
package app.io.write;

import app.error3.SkinException;

public class WriteException extends SkinException {

  public WriteException() {
    super();
  }
  
  public WriteException(String message) {
    super(message);
  }  
}
