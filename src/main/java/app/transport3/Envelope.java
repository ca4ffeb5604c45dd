package app.transport3;

/**
 * All fields are set once in the constructor and only read afterwards, so instances never change.
 */
public final class Envelope implements Transportable {

  private Addon header;
  private String label;
  private int count;
  private Flag status;



  public Envelope(Addon header, String label, int count, Flag status) {
    this.header = header;
    this.label = label;
    this.count = count;
    this.status = status;
  }


  public Addon getHeader() {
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
