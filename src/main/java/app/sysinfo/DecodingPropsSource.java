/*
 * Wraps another PropsSource and returns a new array of the same length, with each element
 * truncated through MessageFormatter.
 */
package app.sysinfo;

import crypto.MessageFormatter;

class DecodingPropsSource implements PropsSource {

  private PropsSource source;


  DecodingPropsSource(PropsSource source) {
    this.source = source;
  }

  
  public String[] load() {
    // A null array from the source throws here; inside FallbackPropsSource that failure is caught.
    String[] nonDecodedProps = source.load();
    String[] decodedProps = new String[nonDecodedProps.length];
    for (int i = 0; i < nonDecodedProps.length; i++) {
      // each part is cut to at most 10000 characters
      decodedProps[i] = MessageFormatter.truncate(nonDecodedProps[i], 10000);
    }
    return decodedProps;
  }
}
