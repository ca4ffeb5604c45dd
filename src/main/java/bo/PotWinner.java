/*
 * Value object holding one pot result's winner nickname, pot index, amount and high-or-low share,
 * all resolved against the table when it is built. Its seat field holds the pot index, which is
 * the key PotWriter groups by.
 */
package bo;

import app.client2.Table;
import app.i18n.Credits;
import app.records.SeatIndex;
import poker.protocol.PotResult;

class PotWinner {

  private final String name;
  private final int seat;
  private final Credits amount;
  private final boolean high;

  PotWinner(Table table, PotResult potResult) {
    // The nickname is looked up through the seat at the participant index, so that seat must still
    // hold a player.
    name = table.getSeat(SeatIndex.ofIndex(potResult.getParticipantIndex().byteValue())).getPlayer()
        .getNickname();
    seat = potResult.getPotIndex();
    // The amount takes the monetary type of the table's smallest chip.
    amount = new Credits(potResult.getWinAmount().getAmount().longValue(), table.getSmallestChip().getType());
    // A pot type value of 0 marks the high share, and any other value counts as low.
    high = (potResult.getPotType().getValue() == 0);
  }

  public static PotWinner of(Table table, PotResult potResult) {
    return new PotWinner(table, potResult);
  }

  public String getName() {
    return name;
  }

  public int getSeat() {
    return seat;
  }

  public Credits getAmount() {
    return amount;
  }

  public boolean isHigh(){
    return high;
  }
}
