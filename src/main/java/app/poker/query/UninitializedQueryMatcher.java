/*
 * A range test whose matches call reports through Assert.fail that it is uninitialized, then
 * returns false.
 */
package app.poker.query;

import common.Assert;

public class UninitializedQueryMatcher implements RangeTest {

    public boolean matches(Integer queryId, Integer ignored2) {
      Assert.fail(this + " has not been initialized yet.");
      return false;
    }
}
