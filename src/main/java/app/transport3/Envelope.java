/*
 * Carries a TransportEntry header, a label, a count and a Flag status. All four are set once in
 * the constructor and afterwards only read through getters.
 */
package app.transport3;

public final class Envelope implements Transportable {

  private TransportEntry header;
  private String label;
  private int count;
  private Flag status;



  public Envelope(TransportEntry header, String label, int count, Flag status) {
    this.header = header;
    this.label = label;
    this.count = count;
    this.status = status;
  }


  public TransportEntry getHeader() {
    return header;
  }

  public String getLabel() {
    return label;
  }


  public int getCount() {
    return count;
  }

  public Flag getStatus() {
    return status;
  }
}
