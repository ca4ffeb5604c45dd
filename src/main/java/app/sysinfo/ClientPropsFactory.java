/*
 * Assembles chains of PropsSource decorators. The innermost source yields a correlation id and a
 * text; EncodedPropsSource prefixes a client line; DecodingPropsSource truncates both parts; and
 * FallbackPropsSource substitutes error output if anything below it throws.
 */
package app.sysinfo;

import app.log2.Log;
import app.process.ErrorCodeException;
import app.process.ExecutionResult;

import crypto.Decoder;

public class ClientPropsFactory {

  public static PropsSource create(String clientId, ExecutionResult execResult) {
    try {
      return new FallbackPropsSource(
           new DecodingPropsSource(
           new EncodedPropsSource(clientId,
           new GfpPropsSource(execResult, Decoder.create()))));
    }
    catch(ErrorCodeException ex) {
      // Reached when GfpPropsSource rejects empty stdout; that exception then becomes the report
      // content.
      return create(clientId, ex);
    }
  }

  public static PropsSource create(String clientId, ErrorCodeException exception) {
    Log.logException(exception);
   return new FallbackPropsSource(
           new DecodingPropsSource(
           new EncodedPropsSource(clientId,
           new ExceptionPropsSource(exception))));
  }

  /**
   * Called by FallbackPropsSource; this chain has no fallback and no client line, so it never
   * loops back here.
   */
  public static PropsSource fromError(Throwable error) {
    return new DecodingPropsSource(
        new ErrorPropsSource(error));
  }


}
