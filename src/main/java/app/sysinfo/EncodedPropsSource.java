/*
 * Adds client and platform details to another source's output. Element 0 is kept as the
 * correlation id, and a V1-PROP line built from the client id and SystemInfo.describe() is
 * prepended to element 1.
 */
package app.sysinfo;

import crypto.MessageFormatter;

public class EncodedPropsSource implements PropsSource {

  private PropsSource source;

  private String clientId;


  
  public EncodedPropsSource(String clientId, PropsSource source) {
    this.clientId = clientId;
    this.source = source;
  }


  
  public String[] load() {

    String[] sourceProps = source.load();

    // The source must return at least two elements; any beyond the second are dropped.
    String correlationId = sourceProps[0];
    String encodedProps = sourceProps[1];

    String propsResult = new StringBuffer()
                                  .append(MessageFormatter.formatLine("V1-PROP", clientInfo(clientId)))
                                  .append(encodedProps).toString();
    
    return new String[]{correlationId, propsResult};
  }

  /**
   * For client id 42 this yields CLIENT:42, followed by a comma, a space and the SystemInfo
   * description.
   */
  private static String clientInfo(String clientId) {
    return new StringBuffer()
            .append("CLIENT:").append(clientId)
            .append(", ").append(SystemInfo.describe()).toString();
  }
}
