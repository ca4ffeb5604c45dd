/*
 * Indexes protocol betting actions by their integer code in a TreeMap, so lookup, removal and
 * iteration all work in ascending code order. Each code keeps only the last action added for it,
 * so size counts distinct codes.
 */
package app.betting;

import poker.protocol.BettingAction;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

class ActionTypeIndex {
  private Map actions = new TreeMap();

  ActionTypeIndex(BettingAction[] actions) {
    for (int i = 0; i < actions.length; i++) {
      Integer integer = keyOf(actions[i]);
      this.actions.put(integer, actions[i]);
    }
  }

  public boolean containsType(int type) {
    return actions.containsKey(toKey(type));
  }

  public void removeType(int type) {
    actions.remove(toKey(type));
  }

  public int size() {
    return actions.size();
  }

  /**
   * Values come back in ascending code order, and ActionBuilder fills an array of size() entries
   * from this iterator.
   */
  public Iterator iterator2() {
    return actions.values().iterator();
  }

  private Integer toKey(int type) {
    return (Integer)type;
  }

  private Integer keyOf(BettingAction action) {
    return action.getValue();
  }
}
