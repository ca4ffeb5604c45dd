package app.client2;

public class BreakRule {

  /**
   * Only types 0 and 1 are accepted, and any other type throws. start and end are stored as given,
   * with no order check.
   */
  public BreakRule(int type, long start, long end) {
    // Only break rule types 0 and 1 are allowed
    if (type == 0 || type == 1) {
      this.type = type;
      this.start = start;
      this.end = end;
    } else {
      throw new IllegalArgumentException("Unallowed break rule type specified: " + type);
    }
  }
  
  private int type;
  
  private long start;
  
  private long end;
  

  /**
   * The start time of this break rule.
   */
  public long getStartTime() {
    return start;
  }

  /**
   * The end time of this break rule.
   */
  public long getEndTime() {
    return end;
  }

}
