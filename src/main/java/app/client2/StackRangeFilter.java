/*
 * Accepts a lobby row when its maximum seat count lies within the inclusive range given at
 * construction.
 */
package app.client2;

import app.lobby3.LobbyRow;

class StackRangeFilter {

  public StackRangeFilter(SeatRangeRules seatRangeRules, int minValue,
      int maxValue) {
    this.owner = seatRangeRules;
    this.minValue = minValue;
    this.maxValue = maxValue;
  }

  private final SeatRangeRules owner;

  private int minValue;

  private int maxValue;

  /**
   * With min 2 and max 6, rows with 2 or 6 seats match and a row with 7 does not.
   */
  public boolean matches(LobbyRow lobbyRow) {
    return lobbyRow.getMaxSeats() >= minValue
        && lobbyRow.getMaxSeats() <= maxValue;
  }

}
