/*
 * Groups a Count, a Tier and an optional Folder, and records at construction whether the Folder
 * was given.
 */
package protocol2;

public final class Bundle implements app.transport3.Transportable {
  private Count first;
  private Tier second;
  // 1 if a third part is present, else 0
  private int thirdPresent;
  private Folder third;

  public Bundle( Count first, Tier second, Folder third ) {
    this.first = first;
    this.second = second;
    this.thirdPresent = third != null ? 1 : 0;
    this.third = third;
  }

  public Count getFirst() {
    return first;
  }

  public Tier getSecond() {
    return second;
  }

  /**
   * Returns null when the bundle was built without a third part.
   */
  public Folder getThird() {
    return third;
  }
}
