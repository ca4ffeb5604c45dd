/*
 * A RangeTest whose matches accepts every pair and ignores both values, nulls included.
 */
package util;

import app.poker.query.RangeTest;

public class AlwaysTruePairFilter implements RangeTest {
    public boolean matches(Integer first, Integer second) {
        return true;
    }
}
