package protocol2;

/**
 * Carries a single Group that is not checked for null, and it has no accept method.
 */
public final class GroupHolder implements TableGameMessage {
  private Group group;
  
  public GroupHolder( Group group ) {
    this.group = group;
  }
  
  public Group getGroup() {
    return group;
  }

}
