/*
 * Common tournament details, with subclasses deciding whether an entry is scheduled or sit-and-go.
 * NONE is a shared sentinel with zero credits and sort key -1, and isPresent tests by identity
 * against it.
 */
package tournament.model;

import app.i18n.Credits;
import common.Assert;

public abstract class TournamentInfo  {
  
  public static final TournamentInfo NONE = new NullInfo(Credits.ZERO, Credits.ZERO, "", false, false, false, -1);

  
  private long sortKey = -1;
  private boolean hasTicket;
  private Credits buyIn;
  private Credits fee;
  private String name;
  private boolean enabled;
  private boolean passwordProtected;
  
  public TournamentInfo(Credits buyIn, Credits fee, String name, boolean hasTicket, boolean enabled, 
      boolean passwordProtected, long id) {
    this.buyIn = buyIn;
    this.fee = fee;
    this.hasTicket = hasTicket;
    this.name = name;
    this.enabled = enabled;
    this.passwordProtected = passwordProtected;
    // The id argument is stored as the sort key, replacing the -1 default.
    sortKey = id;
  }

  public String getName() {
    return name;
  }

  public boolean hasTicket() {
    return hasTicket;
  }

  public Credits getBuyIn() {
    return buyIn;
  }

  public Credits getFee() {
    return fee;
  }
  
  public boolean isPresent() {
    return this != NONE;
  }
  
  public boolean isPasswordProtected() {
    return passwordProtected;
  }
  
  public boolean isFree() {
    // Free only when both amounts are zero; a zero buy-in with a fee is not free.
    return this.buyIn.isZero() && this.fee.isZero();
  }
  
  public boolean isRealMoney() {
    // Buy-in and fee must share a money type; mixing play and real money fails the assertion.
    Assert.requireTrue(buyIn.isRealMoneyType() == fee.isRealMoneyType(), "Both buy in and fee should be either play money or real money.");
    return buyIn.isRealMoneyType();
  }

  public long getSortKey() {
    return sortKey;
  }

  public abstract boolean isScheduled();
  public abstract boolean isSitAndGo();

}
