package app.client2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.SortedSet;

import javax.swing.event.EventListenerList;

import app.activity.ActivityType;
import app.card.CardList;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;
import app.events5.NoDuplicateEventListenerList;
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.listener.ChangeListener2;
import app.listener.CompositeListener;
import app.log.Logger2;
import app.records.SeatIndex;
import app.records.SittingState;
import app.sessions.SessionId;
import crash.report.CrashReporter;
import game.events.GameEventDispatcher;
import game.events.GameEventListener;
import game.rules.TableState;

/**
 * Client-side state of one table: ten seats, community cards, pots, dead bet, rake and hand flags,
 * with HandEvent notification to registered listeners.
 */
public class Table
{
	protected AbstractTableContext game;

	private long containerId;

	private int activeIndex;
	/**
	 * -1 means no table id has been set; isTableIdSet tests for it.
	 */
	private int tableId = -1;

	/** Raw hand id text */
	private String handIdText;
	/** Hand id text shown for the table */
	private String handIdLabel;
	/** Always ten seats. */
	private Seat[] seats;
	/** Number of seats in use; can't depend on the size of seats. */
	private int maxSeats;

	private CardList communityCards;
	/** comprised of individual instances of Credits. */
	private List potList;
	/** Track the dead bet. This is added to the total pot */
	private Credits deadBet;
	/** Track the rake amount */
	private Credits rake;

	/** Position of the dealer button */
	private SeatIndex dealerPosition;
	/** notification events for table changes */
	private final CompositeListener changeListeners;
	/**
	 * Built once, so removeTournamentListener removes the same instance that addTournamentListener
	 * registered.
	 */
	private final PotListenerAdapter potListener;

	/** current situation and state information is in here */
	private EnabledFlag tableStatus;
	private ClientInfo deckState;

	private Credits smallestChip;

	private boolean inProgress;

	private int seatCount;
	private Credits minBet;
	private Credits maxBet;
	private List actorsInHand;

	/** All listeners */
	private EventListenerList tableListeners;
	/** Marks the opened state of the table. */
	private boolean opened = false;
	/** Marks the table as pending to be opened. */
	private boolean pendingOpen = false;

	/** Marks that the table can only be closed. */
	private boolean canOnlyBeClosed = false;

	private HandState handInPlay = new HandState();

	/** Tracks whether focus is requested */
	private boolean requestFocus = false;

	private boolean allInSequence;
	private Queue eventQueue;
	private CrashReporter logger;

	public Table(long containerId, AbstractTableContext game, CrashReporter logger)
	{
		this.containerId = containerId;
		this.game = game;
		this.logger = logger;

		// Everything initState touches must exist first: deckState is reset there, actorsInHand
		// cleared and every seat refreshed.
		actionListeners = new GameEventDispatcher();
		deckState = new ClientInfo(this, logger);
		changeListeners = new CompositeListener();
		potListener = new PotListenerAdapter(changeListeners);
		tableStatus = new EnabledFlag();

		// Rake starts non-null so setRakeAmount can compare against it.
		rake = new Credits(0L);
		minBet = Credits.ZERO;

		// Seat loops always run over ten seats; maxSeats only affects hasFreeSeat.
		maxSeats = 10;
		activeIndex = -1;
		actorsInHand = new ArrayList();

		seats = new Seat[10];
		for (int i = 0; i < 10; ++i)
		{
			seats[i] = new Seat(SeatIndex.ofIndex(i), logger);
		}

		// initState fires COMMUNITY_CARDS_CHANGED; with no listeners yet, fireEvent creates the
		// empty list and notifies nobody.
		initState();
	}

	public int getActiveIndex()
	{
		return activeIndex;
	}

	/**
	 * Leaves containerId, rake, pot list, open, pending-open and focus flags, smallest chip, and the
	 * table id and active index untouched.
	 */
	private void initState()
	{
		handIdText = "";
		handIdLabel = "";
		dealerPosition = SeatIndex.NONE;
		resetCommunityCards();
		deadBet = new Credits(Credits.ZERO);
		deckState.reset();
		actorsInHand.clear();
		for (Seat seat : seats)
		{
			seat.refresh();
		}

		canOnlyBeClosed = false;
		allInSequence = false;
	}

	/**
	 * Sets the hand id text, firing HAND_ID_UPDATED when it changes.
	 * @param text
	 */
	public void setHandIdText(String text)
	{
		// Compares with and stores handIdLabel, which getHandIdText returns; the raw text from
		// setRawHandIdText is unaffected. Fires only on a change.
		if (!this.handIdLabel.equals(text))
		{
			this.handIdLabel = text;
			fireEvent(HandEventType.HAND_ID_UPDATED);
		}
	}

	public String getHandIdText()
	{
		return handIdLabel;
	}

	public String getPreviousHandId()
	{
		// Example: "A-12-7" gives "A-12-6"; a trailing number below 2 gives null. Without a dash
		// the whole label is parsed, and a non-numeric suffix throws NumberFormatException.
		if(handIdLabel == null || handIdLabel.equals(""))
		{
			return null;
		}
		String start = handIdLabel.substring(0, handIdLabel.lastIndexOf("-") + 1);
		int num = Integer.parseInt(handIdLabel.substring(handIdLabel.lastIndexOf("-") + 1));
		if(num < 2)
		{
			return null;
		}else
		{
			return start + String.valueOf(num-1);
		}
	}

	public ClientInfo getDeckState()
	{
		return deckState;
	}

	/**
	 * Retrieves the Player in the seat that is the current DUT.
	 * @return player instance for the current DUT
	 */
	public Player getCurrentPlayer()
	{
		// When the deck state's seat index is not seated, this is the player of Seat.UNDEFINED.
		return getSeat(deckState.getSeatIndex()).getPlayer();
	}

	public void addListener(ChangeListener2 l)
	{
		changeListeners.addListener(l);
	}

	public void removeListener(ChangeListener2 l)
	{
		changeListeners.removeListener(l);
	}

	public ChangeListener2 getChangeListeners()
	{
		return changeListeners;
	}

	private final GameEventDispatcher actionListeners;

	public void addListener(GameEventListener l)
	{
		actionListeners.addListener(l);
	}

	public void removeListener(GameEventListener l)
	{
		actionListeners.removeListener(l);
	}

	/**
	 * Retrieves the actionListeners
	 */
	public GameEventListener getActionListeners()
	{
		return actionListeners;
	}

	/** Returns the seat at the given index, or the undefined seat when the index is not seated. */
	public Seat getSeat(SeatIndex seatIndex)
	{
		if (!seatIndex.isSeated())
		{
			return Seat.UNDEFINED;
		}
		// A seated index is used directly into the ten-seat array.
		return seats[seatIndex.getIndex()];
	}

	public SeatIndex getDealerPosition()
	{
		return dealerPosition;
	}

	public void setDealerPosition(SeatIndex dealerPosition)
	{
		// Reference comparison; fires only when given a different instance.
		if (this.dealerPosition != dealerPosition)
		{
			this.dealerPosition = dealerPosition;
			fireEvent(HandEventType.DEALER_BUTTON_POSITION);
		}
	}

	/**
	 * @param newCards new cards being accepted into the community cards
	 */
	public void addCommunityCards(CardList newCards)
	{
		// Fires on every call, even when newCards is empty.
		communityCards = new CardList(communityCards, newCards);
		fireEvent(HandEventType.COMMUNITY_CARDS_CHANGED);
	}

	/** Return a fresh copy. @return A CardList specific to this table. */
	public CardList getCommunityCards()
	{
		// return a copy so that this is private to the Table.
		return new CardList(communityCards);
	}

	/** Replaces the pot list, then fires notification */
	public void setPotList(List potList)
	{
		// Copies the argument so later changes to the caller's list don't affect the table.
		this.potList = new ArrayList(potList);
		fireEvent(HandEventType.POT_UPDATED);
	}

	/** Clears the pot list and resets the rake to zero of the big blind's type. */
	public void clearPot()
	{
		this.setPotList(new ArrayList());
		// Needs the game's big blind; RAKE fires only if the rake differs from this zero.
		this.setRakeAmount(new Credits(0L, game.getBigBlind().getType()));
	}

	/** Works to lazily initialize the private variable. */
	public List getPotList()
	{
		// Returns the internal list itself; changes made through it fire no POT_UPDATED.
		if (potList == null)
		{
			potList = new ArrayList();
		}
		return potList;
	}

	/** Adds the given amount to the dead bet on the table. */
	public void addDeadBet(Credits amount)
	{
		// Adding zero changes nothing and fires no event.
		if (amount.equals(Credits.ZERO))
		{
			return;
		}

		if (deadBet.equals(Credits.ZERO))
		{
			// The first non-zero amount is copied rather than added to ZERO.
			deadBet = new Credits(amount);
		}
		else
		{
			deadBet = deadBet.add(amount);
		}

		// let the listeners know how much dead bet is there.
		fireEvent(HandEventType.DEAD_BET_ON_TABLE_UPDATED);
	}

	public Credits getDeadBet()
	{
		return new Credits(deadBet);
	}

	public void clearDeadBet()
	{
		// Fires no event, unlike addDeadBet.
		deadBet = new Credits(Credits.ZERO);
	}

	public void resetCommunityCards()
	{
		communityCards = new CardList();
		fireEvent(HandEventType.COMMUNITY_CARDS_CHANGED);
	}

	/**
	 * Clears what a finished hand leaves on the table: the board and the all-in sequence. The seats,
	 * their players and the dealer stay for the next hand.
	 */
	public void clearHandState()
	{
		resetCommunityCards();
		setAllInSequence(false);
	}

	/** Reset all the instance data used for this hand. */
	public void reset()
	{
		initState();
	}

	/**
	 * Resets the bet of every occupied seat to zero.
	 */
	public void refreshSeatBets()
	{
		for (int i = 0; i < 10; ++i)
		{
			Player player = seats[i].getPlayer();
			// NullPlayer seats keep their bet. When the game is active it must be a Tournament2
			// for the cast.
			if(!(player instanceof NullPlayer))
			{
				if ((getGame().isActive()))
				{
					player.setBet(((Tournament2) getGame()).getTournamentBuilder().create(0L));
				}
				else
				{
					player.setBet(getGame().getSettingsPolicy().create(0L));
				}
			}
		}
	}

	/**
	 * Resets the player in every seat.
	 */
	public void resetSeatPlayers()
	{
		// Covers all ten seats, NullPlayer ones included.
		for (int i = 0; i < 10; i++)
		{
			seats[i].getPlayer().reset();
		}
	}

	/** Clears the hand of the player in every seat. */
	public void clearSeatHands()
	{
		for (int i = 0; i < 10; i++)
		{
			seats[i].getPlayer().clearHand();
		}
	}

	/** Resets the activity decision time of the player in every seat. */
	public void clearSeatDecisionTimes()
	{
		for (int i = 0; i < 10; i++)
		{
			seats[i].getPlayer().setActivityDecisionTime(Deadline.NEVER);
		}
	}

	/**
	 * Identifies the first seat whose player has an activity decision time set.
	 * @return SeatIndex.NONE if no seat, the seat otherwise.
	 */
	public SeatIndex findFirstActingSeat()
	{
		SeatIndex first = SeatIndex.NONE;

		// Scans from index 0, so the lowest-numbered seat wins, regardless of dealer position.
		for (int i = 0; i < 10; i++)
		{
			if (!seats[i].getPlayer().getActivityDecisionTime().equals(Deadline.NEVER))
			{
				first = SeatIndex.ofIndex(i);
				break;
			}
		}
		return first;
	}

	public void setRawHandIdText(String handIdText)
	{
		this.handIdText = handIdText;
	}

	public String getRawHandIdText()
	{
		return handIdText;
	}

	public EnabledFlag getTableStatus()
	{
		return tableStatus;
	}

	public void setSmallestChip(Credits smallestChip)
	{
		this.smallestChip = smallestChip;
	}

	public Credits getSmallestChip()
	{
		return smallestChip;
	}

	/**
	 * @param seats sorted set of SeatIndex entries.
	 */
	public void collectActorsInHand(SortedSet seats)
	{
		Player actor;
		// Appends without clearing; only initState empties actorsInHand, so repeated calls add the
		// same seat again. Seats whose high and low cards are both empty are skipped.
		for (SeatIndex seat : (SortedSet<SeatIndex>) seats)
		{
			actor = getSeat(seat).getPlayer();
			if (actor.getHighCards().isEmpty() && actor.getLowCards().isEmpty())
			{
				continue;
			}
			actorsInHand.add(seat);
		}
	}

	/** Iterates all potList entries to sum and return current pot amount. @return Entire pot balance as an amount only.*/
	public Credits getTotalPot()
	{
		List pots = this.getPotList();
		Credits pot;
		// with no pots, start from zero
		Credits[] potArray = new Credits[pots.size()];
		// Every entry must be a Credits, or toArray throws ArrayStoreException.
		pots.toArray(potArray);
		Credits[] amounts = potArray;
		if (amounts.length == 0)
		{
			// The zero comes from the game's factory: the tournament builder when active, else the
			// settings policy, else a plain Credits.
			if (getGame().isActive())
			{
				pot = ((Tournament2)getGame()).getTournamentBuilder().create(0L);
			}
			else
			{
                CreditsFactory factory = getGame().getSettingsPolicy();
				if (factory != null)
				{
					pot = factory.create(0L);
				}
				else
				{
					pot = new Credits(0L);
				}
			}
		}
		else
		{
			pot = Credits.sum(amounts);
		}

		// account for dead bet
		pot = pot.add(getDeadBet());

		// account for bets
		Seat[] seats = this.seats;
		// Adds every seat's bet, empty seats included. Example: pots 100 and 40, dead bet 10, two
		// bets of 20 give 190.
		for (int p = 0; p < seats.length; ++p)
		{
			pot = pot.add(seats[p].getPlayer().getBet());
		}
		return pot;
	}

	/** @return A list of the players in the seated indices. */
	public List getActiveSeats()
	{
		List activePlayers = new ArrayList();
		List seatedIndices = getSeatedIndices();

		Iterator iterator = seatedIndices.iterator();
		while (iterator.hasNext())
		{
			SeatIndex seatIndex = (SeatIndex) iterator.next();
			Player player = getSeat(seatIndex).getPlayer();
			activePlayers.add(player);
		}
		return activePlayers;
	}

	/** Selectively filters OCCUPIED indices to limit eliminated players from being viewed as active. @return A list of SeatIndex entries for all occupied. */
	public List getSeatedIndices()
	{
		List activeIndices = new ArrayList();
		for (int s = 0; s < seats.length; ++s)
		{
			Seat seat = seats[s];
			// Empty seats and NullPlayers are excluded; a Tournament player counts only until
			// eliminated. Indices come out in ascending order.
			if (seat.getState() != SittingState.empty() && !(seat.getPlayer() instanceof NullPlayer))
			{
				if (seat.getPlayer() instanceof Tournament)
				{
					Player player = seat.getPlayer();
					// eliminated players are not counted
					if (!((Tournament) player).isActive())
					{
						activeIndices.add(SeatIndex.ofIndex(s));
					}
				}
				else
				{
					activeIndices.add(SeatIndex.ofIndex(s));
				}
			}
		}
		return activeIndices;
	}

	/** @return A list of indices of seats whose state is playing. */
	public List getOccupiedIndices()
	{
		List activeIndices = new ArrayList();
		for (int s = 0; s < seats.length; ++s)
		{
			// Relies only on the seat's playing state; elimination is not checked here.
			if (seats[s].getState().isPlaying())
			{
				activeIndices.add(SeatIndex.ofIndex(s));
			}
		}
		return activeIndices;
	}

	/**
	 * Provides a boolean decision of whether the hand can be advanced.
	 * @return true if in progress and there are multiple pots or any bet.
	 */
	public boolean canAdvanceHand()
	{
		return inProgress && (hasMultiplePots() || hasAnyBet());
	}

	private boolean hasMultiplePots()
	{
		// A pot list never set counts as no pots.
		return (potList != null && potList.size() > 1);
	}

	private boolean hasAnyBet()
	{
		boolean found = false;
		Credits top = new Credits(0L);

		Iterator iterator = getActiveSeats().iterator();
		while (iterator.hasNext())
		{
			Player p = (Player) iterator.next();
			// top starts at zero and the test is strict, so found is true only when some active
			// player's bet is above zero.
			if (p.getBet().getAmount() > top.getAmount())
			{
				top = p.getBet();
				found = true;
			}
		}
		return found;
	}

	public void setInProgress(boolean inProgress)
	{
		this.inProgress = inProgress;
	}

	// ======================= DELEGATE-et setters/getters ========================= //

	  public int getSeatCount()
	  {
		return seatCount;
	  }

	  public void setSeatCount(int seatCount)
	  {
		this.seatCount = seatCount;
	  }

	  public Credits getMinBet()
	  {
		return minBet;
	  }

	  public Credits getMaxBet()
	  {
		return maxBet;
	  }

	  public void setMinBet(Credits minBet)
	  {
		this.minBet = minBet;
	  }

	  public void setMaxBet(Credits maxBet)
	  {
		this.maxBet = maxBet;
	  }

	  public long getContainerId()
	  {
		return containerId;
	  }

	  public AbstractTableContext getGame()
	  {
	  	return game;
	  }

	  public int getTableId()
	  {
	  	return tableId;
	  }

	  public void setTableId(int tableId)
	  {
	  	this.tableId = tableId;
	  }

	  public void setActiveIndex(int activeIndex)
	  {
	  	this.activeIndex = activeIndex;
	  }

	  public boolean isOpened()
	  {
		return opened;
	  }

	  public void setOpened(boolean opened)
	  {
		this.opened = opened;
		// Opening clears pendingOpen and fires OPENED; closing fires nothing and leaves
		// pendingOpen as it was.
		if (opened)
		{
			pendingOpen = false;
			fireEvent(HandEventType.OPENED);
		}
	  }

	  public boolean isPendingOpen()
	  {
		// Stays false once opened, whatever pendingOpen holds.
		return !opened && pendingOpen;
	  }

	  public void setPendingOpen(boolean pendingOpen)
	  {
		this.pendingOpen = pendingOpen;
	  }

	  /**
	   * True when fewer seats are occupied than maxSeats.
	   */
	  public boolean hasFreeSeat()
	  {
	  	int playersInHand = 0;
		for (Seat seat : seats)
		{
			if (!seat.getState().isEmpty())
			{
				playersInHand++;
			}
		}
		// True while a seat is free: with maxSeats 6 and five non-empty seats, 5 < 6 holds.
		return playersInHand < maxSeats;
	  }

	  // sets allInSequence and calls on all listeners for ALL_IN_SEQUENCE_IN_PROGRESS event
	  public void setAllInSequence(boolean inSequence)
	  {
	  	allInSequence = inSequence;
	  	// Fires on every call, even when the value is unchanged.
	  	fireEvent(HandEventType.ALL_IN_SEQUENCE_IN_PROGRESS);
	  }

	  public boolean isAllInSequence()
	  {
	  	return allInSequence;
	  }

	  public void addListener(HandEventListener l)
	  {
		// Created lazily here, in removeHandListener and in fireEvent, so none of them sees a null
		// list.
		if (tableListeners == null)
		{
			tableListeners = new NoDuplicateEventListenerList();
		}
		tableListeners.add(HandEventListener.class, l);
	  }

	  public void removeListener(HandEventListener l)
	  {
		if (tableListeners == null)
		{
			tableListeners = new NoDuplicateEventListenerList();
		}
		tableListeners.remove(HandEventListener.class, l);
	  }

	  //use params to tag information onto the event for passing to the listener
	  public void fireEvent(HandEventType e, Object... params)
	  {
		if (tableListeners == null)
		{
			tableListeners = new NoDuplicateEventListenerList();
		}
		Object[] listeners = tableListeners.getListenerList();

		// Pairs of class and listener, walked from the end; each listener gets its own HandEvent
		// carrying the session id built from containerId.
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			try
			{
				if (listeners[i] == HandEventListener.class)
				{
					((HandEventListener) listeners[i + 1]).onEvent(new HandEvent(e, SessionId.forTable(getContainerId()), params));
				}
			}
			catch (Exception exc)
			{
				Logger2.getInstance().exception(exc);
				logger.reportException("Table listener exception", exc, false);
			}
		}
	  }

	  public void setMaxSeats(int maxSeats)
	  {
		this.maxSeats = maxSeats;
	  }

	  public Credits getRakeAmount()
	  {
		return rake;
	  }

	  public void setRakeAmount(Credits rake)
	  {
		  // Fires RAKE only when the new value differs by equals.
		  if ( !this.rake.equals(rake) ) {
			 this.rake = rake;

			 fireEvent(HandEventType.RAKE);
		  }
	  }

	  /**
	   * Provides a standard getter/setter mechanism for retrieving status of
	   * whether a table can only be closed.
	   */
	  public boolean getCanOnlyBeClosedStatus() { return canOnlyBeClosed; }

	  public void setCanOnlyBeClosedStatus(boolean status)
	  {
		 if ( this.canOnlyBeClosed != status ) {
			 this.canOnlyBeClosed = status;

			 // Only a change to true fires an event; a change to false is silent.
			 if ( canOnlyBeClosed )
			 {
				fireEvent(HandEventType.CAN_ONLY_BE_CLOSED_STATUS);
			 }
		 }
	  }

	  /** @return an instance of a table state instance. This table instance manages the state */
	  public HandState getHandInPlay() { return handInPlay; }

	  public boolean isHandInPlay() { return handInPlay.isInHand(); }

	  public void setHandInPlay(boolean status)
	  {
		 handInPlay.setInHand(status);
		 // Fires on every call, even when the status is unchanged.
		 fireEvent(HandEventType.HAND_IN_PLAY_STATUS);
	  }

	  public void setRequestFocus(boolean requestFocus)
	  {
	  	this.requestFocus = requestFocus;
	  }

	  /** Get this table status */
	  public boolean isRequestFocus() { return requestFocus; }

	  /** Signals that the focus request has been satisfied */
	  public void clearRequestFocus() { setRequestFocus(false); }

	  /** True when the game is not active, the table is not close-only, the deck state is ready to sit down and seats are free. */
	  public boolean canSitDown()
	  {
	  	ClientInfo deck = getDeckState();
		// All four must hold; an active game never allows closing.
		return !game.isActive() && !getCanOnlyBeClosedStatus() && deck.isReadyToSitDown() && hasFreeSeat();
	  }

	  /** @return true when there are no community cards */
	  public boolean isCommunityEmpty() { return communityCards.size() == 0; }

	    /**
     * @return true if any active seat has a bet or raise activity.
     */
	    public boolean hasBetActivity()
		{
			Iterator seats = getActiveSeats().iterator();
			while (seats.hasNext())
			{
				Player player = (Player) seats.next();

				ActivityType activityType = player.getActivity();
				if (ActivityType.BET_ACTIVITY.equals(activityType) || ActivityType.RAISE_ACTIVITY.equals(activityType))
				{
					return true;
				}
			}
			return false;
		}

	  public void setEventQueue(Queue que)
	  {
	  	eventQueue = que;
	  }

	  public Queue getEventQueue()
	  {
		return eventQueue;
	  }

	  public void requestFocus()
	  {
		fireEvent(HandEventType.FOCUS_REQUESTED);
	  }

	  public SessionId getSessionId()
	  {
	  	return SessionId.forTable(containerId);
	  }

	  /**
	   * True when the seat's player is seated in and taking part (idle, waiting or playing).
	   */
	  public boolean isSeatActive(SeatIndex seat)
	  {
		return getSeat(seat).getState().isActive();
	  }

	  /**
	   * True when someone holds the seat, in any state but empty.
	   */
	  public boolean isSeatOccupied(SeatIndex seat)
	  {
		return !getSeat(seat).getState().isEmpty();
	  }

	  /**
	   * True when the player sits in one of this table's seats; listeners on the shared change listeners use it
	   * to ignore players of other tables.
	   */
	  public boolean hasPlayer(Player player)
	  {
		for (int i = 0; i < seats.length; i++)
		{
			if (seats[i].getPlayer().equals(player))
				return true;
		}
		return false;
	  }

	  public boolean isCurrentPlayer(Player player)
	  {
	  	return this.getCurrentPlayer().equals(player);
	  }

	  public boolean isActingSeat(SeatIndex s)
	  {
		return this.getDeckState().getSeatIndex().equals(s);
	  }

	  public void addTournamentListener(Tournament2 tourny)
	  {
		// Points at the pre-composed listener.
		tourny.addListener(potListener);
	  }

	  public void removeTournamentListener(Tournament2 tourny)
	  {
		// Points at the pre-composed listener.
		tourny.removeListener(potListener);
	  }

	  public boolean isTableIdSet() {
		 return tableId != -1;
	  }

	  public CardList getSeatCards(SeatIndex seat) {
		 return getSeat(seat).getPlayer().getCards();
	  }

	  public void setTableState(TableState st)
	  {
	  	this.state = st;
	  }

	  private TableState state = TableState.UNDEFINED;

	  /** The table's name as the server sent it; it outlives the hand resets. */
	  private String tableName = "";

	  public void setTableName(String name)
	  {
		this.tableName = name;
	  }

	  /** The table name, used as the headline of logs and hand histories. */
	  public String getTableName()
	  {
		return tableName;
	  }
}
