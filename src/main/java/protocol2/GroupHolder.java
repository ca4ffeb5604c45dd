/*
 * Wraps a single Group so it can be carried as one transportable value.
 */
package protocol2;

public final class GroupHolder implements app.transport3.Transportable {
  private Group group;
  
  public GroupHolder( Group group ) {
    this.group = group;
  }
  
  public Group getGroup() {
    return group;
  }

}
