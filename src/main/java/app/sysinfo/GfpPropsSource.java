/*
 * Obtains report parts by decoding a finished process's stdout text with a Decoder. The
 * constructor rejects empty stdout with ErrorCode.RENRV. Any failure while decoding becomes
 * ExceptionPropsSource output under ErrorCode.REDS, so load itself does not throw.
 */
package app.sysinfo;

import app.process.ErrorCode;
import app.process.ErrorCodeException;
import app.process.ExecutionResult;

import crypto.Decoder;

class GfpPropsSource implements PropsSource {

  private String propsName;
  Decoder gfpClient;

  GfpPropsSource(ExecutionResult execResult, Decoder gfpClient) throws ErrorCodeException {
    validate(execResult);
    this.propsName = execResult.getStdout();
    this.gfpClient = gfpClient;
  }

  private void validate(ExecutionResult execResult) throws ErrorCodeException {
    if (execResult.getStdout().length() == 0) {
      throw new ErrorCodeException(ErrorCode.RENRV);
    }
  }

  
  public String[] load() {
    String[] parts;
    try {
      parts = gfpClient.decode(propsName);
    }
    catch (Throwable ex) {
      ErrorCodeException errorCodeException = new ErrorCodeException(ErrorCode.REDS, ex);
      parts = new ExceptionPropsSource(errorCodeException).load();
    }
    return parts;
  }
}
