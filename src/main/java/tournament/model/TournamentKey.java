/*
 * A string key whose equality and hash come from its one-element value list.
 */
package tournament.model;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

public class TournamentKey implements ValueProvider {

  private String value;
  private int hashCache = -1;

  public TournamentKey(String valueStr) {
    value = valueStr;
  }

  public String getValue() {
    return value;
  }

  public List getValues() {
    List list = new ArrayList();
    list.add(value);
    return list;
  }

  public boolean equals(Object o) {
    return ValueComparison.sameValues(this, o);
  }

  private void computeHash() {
    hashCache = HashCalculator.computeHash(this);
  }

  public int hashCode() {
    if (hashCache == -1)
      computeHash();
    return hashCache;
  }

}
