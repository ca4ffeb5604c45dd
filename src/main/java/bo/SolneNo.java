package bo;

import app.betting.BettingAction;
import app.card.CardList;
import app.card.HandDescription;
import app.client2.Player;
import app.client2.Table;
import app.client2.Tournament2;
import app.i18n.Credits;
import app.i18n.MonetaryType;
import app.log.Logger2;
import app.records.SeatIndex;
import common.Assert;
import game.rules.BettingType;
import game.rules.GameType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Class for writing hand histories. Instantiating needs Table to get Players and game ref.
 */

public class SolneNo {

  private static String stars = "*****";
  static String dashes = "---";

  private String actorName = "";

  private StringBuffer buffer;
  private Table table;
  private Collection players;
  private String handId = "";
  private ArrayList stacks;
  private Collection announcements;
  private boolean firstUpdate;
  private int updateCount = 0;
  private GameType gameType;
  private List ownCards = new ArrayList();
  private HandState state;
  private final boolean logEnabled;

  /**
   * Constructor.
   *
   * @param table Table object.
   */
  public SolneNo(Table table, boolean logEnabled) {
    // The buffer and state set here are replaced by reset() below. logEnabled is assigned after
    // reset() and reset() leaves it unchanged, so it holds for the life of this object.
    buffer = new StringBuffer();
    this.table = table;
    state = new HandState();
    reset();
    this.logEnabled = logEnabled;
  }

  /** Use this method to reinitiate fields between rounds of gameplay. */
  private void reset() {
    // Called at the start of each hand. handId, actorName, gameType and ownCards are not cleared
    // here, so they keep the previous hand's values until they are set again.
    announcements = new ArrayList();
    firstUpdate = true;
    updateCount = 0;
    players = new ArrayList();
    stacks = createStacks();
    buffer = new StringBuffer();
    state = new HandState();
  }

  /**
   * Ten entries, one per seat index 0..9; updateStacks and writePlayers index this list by seat
   * index, so a seat index of 10 or more fails. Each call returns a new list, so hands never share
   * stack entries.
   */
  static ArrayList createStacks() {
    return new ArrayList(
        Arrays.asList(
            new Credits[] {
              Credits.ZERO,
              Credits.ZERO,
              Credits.ZERO,
              Credits.ZERO,
              Credits.ZERO,
              Credits.ZERO,
              Credits.ZERO,
              Credits.ZERO,
              Credits.ZERO,
              Credits.ZERO
            }));
  }

  /** Reads the user's name and marks the user as in hand when seated among the players. */
  private void readActor() {
    // actorName is set whenever the user holds a seat. The user is only marked in hand if a
    // collected player has the same nickname; otherwise isLoggable() stays false and finishHand()
    // discards the buffer.
    SeatIndex pos = table.getDeckState().getSeatIndex();
    if (pos != SeatIndex.NONE) {
      this.actorName = table.getSeat(pos).getPlayer().getNickname();
      boolean isPlayerInList = false;
      for (Iterator i = players.iterator(); i.hasNext(); ) {
        Player p = (Player) i.next();
        if (p.getNickname().equals(actorName)) {
          isPlayerInList = true;
        }
      }
      if (isPlayerInList) {
        state.markUserInHand();
      }
    } else {
      this.actorName = "";
    }
  }

  /**
   * @return true if the table's game is a tournament
   */
  public boolean isTournament() {
    // When this is true, the tournament getters below cast the game to Tournament2.
    return table.getGame().isActive();
  }

  /**
   * @return the tournament reference
   */
  public String getTournamentReference() {
    // Guards the Tournament2 cast below; call only when isTournament() is true.
    Assert.requireTrue(
        isTournament(), "Caller violates contract when calling getTournamentReference.");
    return ((Tournament2) table.getGame()).getName();
  }

  /* helper method for startHand. */
  private void writeHeader() {
    // The tournament info and closing stars go on the same line as the hand id; the date follows
    // on its own line.
    buffer.append(stars).append(" History for hand ").append(handId);

    if (this.isTournament()) {
      String reference = this.getTournamentReference();
      String tournamentName = this.getTournamentName();
      Credits buyIn = this.getBuyIn();

      HeaderWriter.appendTournamentInfo(buffer, reference, tournamentName, buyIn);
    }
    LineWriter.appendLine(buffer, " " + stars);

    // Date.toString() prints in the JVM's default time zone.
    Date d = new Date();
    LineWriter.appendLine(buffer, "Start hand: " + d.toString());

    MonetaryType currencyType = table.getGame().getDefaultSettings().getCreditsType().getType();
    BettingType betType = table.getGame().getBettingType();
    Credits ante = table.getGame().getMinBuyIn();
    // Cached for the rest of the hand: writeDealing() uses it for stud street labels and
    // writePots() for High/Low tags, so startHand() must run before either.
    gameType = table.getGame().getGameState();
    String headline = table.getTableName();
    long tableIndex = table.getTableId();
    Credits smallBlindAmount = table.getGame().getSmallStake();
    Credits bigBlindAmount = table.getGame().getBigStake();
    HeaderWriter.appendTableHeader(
        buffer,
        gameType,
        currencyType,
        betType,
        ante,
        headline,
        tableIndex,
        smallBlindAmount,
        bigBlindAmount);
  }

  /**
   * Collect buy-in of the tournament.
   *
   * @return Buy-in.
   */
  private Credits getBuyIn() {
    Assert.requireTrue(
        this.isTournament(), "Caller violates contract when calling getTournamentReference.");
    return ((Tournament2) table.getGame()).getBuyIn();
  }

  /**
   * @return tournament description.
   */
  private String getTournamentName() {
    Assert.requireTrue(
        this.isTournament(), "Caller violates contract when calling getTournamentReference.");
    return ((Tournament2) table.getGame()).getDescription();
  }

  /**
   * Sets all stack amounts corresponding to correct indexes.
   *
   * @param c Collection with Players.
   */
  private void updateStacks(Collection c) {
    for (Iterator i = c.iterator(); i.hasNext(); ) {
      Player p = (Player) i.next();
      // Each player's seat index must be within 0..9, the size of stacks.
      stacks.set(p.getSeat().getSeatNumber().getIndex(), p.getStack());
    }
  }

  /**
   * Read Players from their respective seat.
   *
   * @param set Collection with seat Positions.
   */
  private void collectPlayers(Collection set) {
    // Adds players in the set's iteration order and does not remove players already in the list.
    for (Iterator it = set.iterator(); it.hasNext(); ) {
      SeatIndex pos = (SeatIndex) it.next();
      Player p = table.getSeat(pos).getPlayer();
      players.add(p);
    }
  }

  /**
   * Writes the dealing row of a board street.
   *
   * @param c Collection cards.
   */
  private void appendCards(CardList c) {
    CardWriter.appendStreet(buffer, c);
  }

  /**
   * Writes pots summary showing winners of each pot.
   *
   * @param c Collection of PotResult objects.
   */
  private void writePots(Collection c, Credits[] pots) {
    // Winners are grouped by pot index in ascending order before they are written.
    TreeMap map = PotWriter.groupByPot(PotWriter.toPotEntries(c, table));
    PotWriter.appendPotResults(buffer, gameType, pots, map);
  }

  /** Write players position and stack summary. */
  private void writePlayers() {
    // The entry in stacks is the baseline for each player's net; the player's current stack is the
    // new value. For example, a stored 100 and a current 150 print "net: +50".
    int seatNumber;
    for (Iterator it = players.iterator(); it.hasNext(); ) {
      Player player = (Player) it.next();
      seatNumber = player.getSeat().getSeatNumber().getIndex();
      Credits stack = (Credits) stacks.get(seatNumber);
      Credits newStack = player.getStack();
      String name = player.getNickname();
      CardList cardList = player.getCards();
      HandDescription handEvalHigh = player.getHandEvalHigh();
      PlayerListWriter.appendPlayerResult(
          buffer, seatNumber, stack, newStack, name, cardList, handEvalHigh);
    }
  }

  /** Stores the cards written for the user's own seat. */
  public void setOwnCards(CardList cards) {
    // For the seat whose nickname equals actorName, writeDealing() writes these cards instead of
    // that seat's cardMap entry.
    this.ownCards = cards.copyCards();
  }

  /**
   * Writes the dealing lines for the given map of seats to cards.
   */
  public void writeDealing(Map cardMap) {
    // updateCount counts calls since reset() and picks the stud street label: the first call is
    // pocket cards and the third is 5th street.
    updateCount++;
    // The hand header, including blind and ante announcements queued so far, is written only on
    // the first call after reset().
    if (firstUpdate) {
      collectPlayers(cardMap.keySet());
      readActor();
      PlayerListWriter.appendHandHeader(
          buffer, actorName, players, announcements, stacks, table.getDealerPosition());
      firstUpdate = false;
    }
    LineWriter.appendLine(buffer, dashes);
    CardWriter.appendDealing(buffer, updateCount, gameType);
    for (Iterator it = cardMap.keySet().iterator(); it.hasNext(); ) {
      SeatIndex pos = (SeatIndex) it.next();
      String player = table.getSeat(pos).getPlayer().getNickname();
      CardList cards = (CardList) cardMap.get(pos);
      // The user's own seat always gets a line. Other seats get one only when at least one of
      // their cards is not hidden.
      if (player.equals(actorName)) {
        CardWriter.appendHoleCards(buffer, player, ownCards);
      } else if (!cards.allHidden()) {
        CardWriter.appendHoleCards(buffer, player, cards.copyCards());
      }
    }
  }

  /**
   * Initiate hand history for a new hand.
   *
   * @param handId The id of the hand.
   */
  public void startHand(String handId) {
    // reset() must run first, because it replaces the buffer and the stacks that the next
    // steps fill. markStarted() comes last, so a hand counts as started only once its header is
    // written.
    reset();
    updateStacks(table.getActiveSeats());
    this.handId = handId;
    writeHeader();
    state.markStarted();
  }

  /**
   * Add an announcement of blind bet to be appended to hand history at s suitable position in
   * function of starting round.
   *
   * @param name The player posting the blind.
   * @param size The amount of the blind posted.
   * @param small True if postBlind is small blind, false otherwise.
   * @param allIn Checks for all-in bet.
   * @param isDead Indicates false for a real blind post
   *
   */
  public void addBlindPost(
      String name, Credits size, Boolean small, Boolean allIn, Boolean isDead) {
    // Queued, not written: announcements are added to the buffer only when the first
    // writeDealing() call writes the header, so posts added after that call are never written.
    StringBuffer announcement = new StringBuffer();
    ActionWriter.appendBlindPost(announcement, name, size, small, allIn, isDead);
    announcements.add(announcement.toString());
  }

  /**
   * Appends blind or bring in bet to the round.
   *
   * @param name The player posting the blind.
   * @param size The amount of the blind posted.
   * @param small True if postBlind is small blind, false otherwise.
   * @param allIn Checks for all-in bet.
   */
  public void appendBlind(String name, Credits size, Boolean small, Boolean allIn) {
    // Written straight into the buffer at the current position, unlike addBlindPost().
    ActionWriter.appendBringIn(buffer, name, size, small, allIn);
  }

  /**
   * Appends action made by user.
   *
   * @param name Identification of user acting.
   * @param action Type of action.
   */
  public void appendAction(String name, BettingAction action) {
    ActionWriter.appendActionLine(buffer, name, action);
  }

  /**
   * Will get a collection of ante bets that Player has to pay.
   *
   * @param name Identification of user.
   * @param size Amount of ante bet.
   */
  public void addAnte(String name, Credits size) {
    // Queued with the blind posts; it only appears if added before the first writeDealing() call.
    announcements.add(name + " posts ante " + MoneyFormatter.formatMoney(size) + LineWriter.newline);
  }

  /**
   * Appends the dealt board street.
   *
   * @param cards List of cards.
   */
  public void dealCards(CardList cards) {
    appendCards(cards);
  }

  /** Quick method for appending a line with dashes. */
  public void appendSeparator() {
    LineWriter.appendLine(buffer, dashes);
  }

  /**
   * Add a line for use in stud.
   *
   * @param cards Cards as List.
   */
  public void startNewHand(CardList cards) {
    // actorName is set by the first writeDealing() call. Before that call it is "" or the previous
    // hand's value.
    buffer.append("New hand for ").append(this.actorName).append(": ");
    List list = cards.copyCards();
    CardWriter.appendCards(buffer, list, 0, list.size());
    LineWriter.appendNewline(buffer);
  }

  public void appendCardChange(String name, int amount) {
    LineWriter.appendLine(buffer, name + " changed " + amount + " cards");
  }

  /**
   * All actions in the round have been made, finish up by informing as to who won the pots.
   *
   * @param potList Ordered collection of pots.
   */
  public void writeSummary(final Collection potList, final Credits[] pots, final Credits rake) {
    // Order of the summary: pot winners, rake, then each player's stack and net.
    LineWriter.appendLine(buffer, dashes);
    LineWriter.appendLine(buffer, "Summary:");
    writePots(potList, pots);
    appendRake(rake);
    writePlayers();
  }

  /**
   * Updates solneno with rake information.
   * @param rake the rake taken
   */
  private void appendRake(final Credits rake) {
    Credits displayedRake = rake;
    // For a zero rake in a tournament, the zero is re-created in the settings policy's monetary
    // type, so it is formatted with that type rather than the rake's own.
    if(this.isTournament() && rake.getAmount() == 0){
      displayedRake = new Credits(0L, table.getGame().getSettingsPolicy().getCreditsType());
    }
    buffer.append("Rake taken: ").append(MoneyFormatter.formatMoney(displayedRake));
    LineWriter.appendNewline(buffer);

  }

  /** Finalize history by adding an informal end of hand string. */
  public void finishHand() {
    // markComplete() must precede the isLoggable() check. A hand that is not loggable has its
    // buffer emptied, so getBuffer() then returns an empty history.
    state.markComplete();
    if (state.isLoggable()) {
      if (logEnabled) {
        // The supervisor line is written only when logging was enabled at construction.
        HeaderWriter.appendSupervisor(buffer, table.getGame().getBlindSchedule());
      }
      LineWriter.appendLine(buffer, stars + " End of hand " + handId + " " + stars);
      Logger2.getInstance().debug(this, "========= Solneno to disc:==========\n");
      Logger2.getInstance().debug(this, buffer.toString());
    } else {
      buffer = new StringBuffer();
    }
  }

  /**
   * Available only as the hand is in.
   *
   * @return The hand history as a StringBuffer object.
   */
  public StringBuffer getBuffer() {
    // Returns the live buffer, so later appends show through it. reset() swaps in a new buffer, so
    // a reference taken earlier keeps the old hand.
    return buffer;
  }

  public boolean isLoggable() {
    return state.isLoggable();
  }

  /**
   * Marks the connection as lost so that no hand history is logged for this hand.
   */
  public void handleConnectionLost() {
    Logger2.getInstance().warn("Connection was lost, skipping solneno for hand: " + handId);
    // The flag lasts until the next startHand() creates a new HandState; finishHand() then
    // discards this hand's buffer.
    state.markConnectionLost();
  }

  @Override
  public String toString() {
    return "Solneno, handid: " + handId + " state: " + state.toString();
  }
}
