/*
 * Creates the card views for the board, for each pile and for SeatPanelUpdater, and passes each
 * request to TableDrawer with pile and slot indices. initialize must run before any other method,
 * because it builds the layout calculator, the drawer and the pile array that every other method
 * reads. A pile index outside the array throws ArrayIndexOutOfBoundsException. Zoom changes resize
 * the panel, rescale the drawer and re-place all cards at once.
 */
package app.table3;

import java.awt.Point;
import java.util.Map;

import app.animation.AnimationRunner;
import app.base.BasePanel;
import app.card.Card;
import app.card.CardList;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.LayoutConstants;
import app.layout3.ClassificationPosition;
import app.layout3.ViewSeatIndex;
import app.tabs.buttons.ValueListener;
import app.view.Locatable;
import game.rules.GameType;
import table.chips.ChipLayoutCalculator;

/**
 * Panel that owns the community cards view, one view per pile and one extra view for
 * SeatPanelUpdater. All card movement is delegated to TableDrawer.
 */
public class TableView extends BasePanel {
	private SeatPanelUpdater stateVisActor;
	private PocketCardsView[] piles;
	private PocketCardsView boardCards;
	private TableDrawer animBoard;
	ValueListener cardEvents;

	/**
	 * Passed to every pile view so their card events reach this panel.
	 */
	private ValueListener eventForwarder = new CardEventForwarder(this);
	/**
	 * Shared by the layout calculator and the drawer; its delegate is set later by
	 * setGestureObserver.
	 */
	private SeatAnchorSupplier anchorSupplier = new SeatAnchorSupplier(this);
	ClassificationPosition boardCoords;
	private ChipLayoutCalculator potDrawer;

	public TableView(ComponentBuilder ctx) {
		super(false, ctx, new DefaultButtonFactory());

	}

	/**
	 * Order matters here: potDrawer is built first because TableDrawer and SeatPanelUpdater both
	 * take it. Card views are added on top in this order: board, seat-updater view, piles.
	 */
	public void initialize(TableLayoutConfig data, GameType pl,
			DeckTypeCardImages graphics, CardAnimations animSvc,
			AnimationRunner anim) {
		setBounds(LayoutConstants.WINDOW_BOUNDS_ALT);

		potDrawer = new ChipLayoutCalculator(pl, anchorSupplier,
				data.isShowdown(), data.getFlopCards(), data.getPreflopCards(),
				data.getTurnCards(), hide2());
		animBoard = new TableDrawer(potDrawer, anchorSupplier,
				data.getChipStacks(), data.getRiverCards(), hide2(), animSvc,
				anim);

		boardCards = PocketCardsView.create(graphics);
		addPileComponents(boardCards);
		// One pile per flop-cards entry, so a ten-element array gives ten pile views.
		piles = new PocketCardsView[data.getFlopCards().length];

		PocketCardsView cv2 = PocketCardsView.create(pl,
				new NoOpCardListener(this), graphics);
		stateVisActor = new SeatPanelUpdater(potDrawer, cv2, animBoard,
				animSvc);
		addPileComponents(cv2);
		for (int i = 0; i < piles.length; i++) {
			PocketCardsView next = PocketCardsView.create(pl, eventForwarder,
					graphics);
			piles[i] = next;
			addPileComponents(next);
		}

		boardCoords = data.getDealerButton();
	}

	private void addPileComponents(PocketCardsView pile) {
		for (int i = 0; i < pile.getCardCount(); i++) {
			addOnTop(pile.getCard(i));

		}
	}

	public void setListener(ValueListener cardListener) {
		cardEvents = cardListener;
	}

	public void setGestureObserver(Locatable gestureProbe) {
		anchorSupplier.setDelegate(gestureProbe);
	}

	public Point getCardLocation(int i) {
		return animBoard.getSeatLocation(i);
	}

	public void setFaceUp(boolean b) {
		animBoard.setVisibleState(b);
		animBoard.refresh();

	}

	public void showCommunityCards(Card[] cards) {
		animBoard.drawCommunityCards(cards, boardCards);

	}

	/**
	 * Every board card that matches none of the given cards is shaded.
	 */
	public void shadeBoardCardsExcept(Card[] cards) {
		for (CardView next : boardCards.getCardsExcluding(cards)) {
			animBoard.shadeCard(next);
		}

	}

	public void raiseBoardCards(Card[] cards) {
		for (int i = 0; i < boardCards.getCardCount(); i++) {
			CardView next = boardCards.getCard(i);
			if (next.containsCard(cards)) {
				animBoard.raiseBoardCard(next, i);
			}
		}

	}

	public void updatePile(int pile, CardList cards) {
		animBoard.drawPocketCards(piles[pile], cards, pile);

	}

	public void placeCard(int i, int j, int k, Card c) {
		CardView cv = piles[i].getCard(j);
		animBoard.drawCard(cv, c, i, j, k);

	}

	public void raisePileCards(Card[] cards) {
		for (int i = 0; i < piles.length; i++) {
			PocketCardsView next = piles[i];
			for (int j = 0; j < next.getCardCount(); j++) {
				CardView next2 = next.getCard(j);
				if (next2.containsCard(cards)) {
					animBoard.animateCardUp(next2, i, j);
				}
			}
		}
	}

	public void shadePileCardsExcept(Card[] cards) {
		for (PocketCardsView nextPile : piles) {

			for (CardView next : nextPile.getCardsExcluding(cards)) {
				animBoard.shadeCard(next);
			}
		}

	}

	/**
	 * Refreshes the board first, then re-places the pile cards and the community cards, at once
	 * when immediately is true.
	 */
	public void refresh(boolean immediately) {
		animBoard.refresh();
		placePileCards(immediately);
		placeBoardCards(immediately);

	}

	public void placePileCards(boolean immediately) {
		for (int i = 0; i < piles.length; i++) {
			PocketCardsView nextPile = piles[i];
			for (int j = 0; j < nextPile.getCardCount(); j++) {
				CardView cv = nextPile.getCard(j);
				animBoard.placeCard(cv, i, j, immediately);
			}
		}
	}

	public void placeBoardCards(boolean immediately) {
		for (int i = 0; i < boardCards.getCardCount(); i++) {
			CardView v = boardCards.getCard(i);
			animBoard.placeBoardCard(v, i, immediately);
		}
	}

	/**
	 * j advances together with k, so both indices passed are equal, for example 0,0 then 1,1.
	 */
	public void arrangePile(int i) {
		PocketCardsView cv = piles[i];
		int j = 0;
		for (int k = 0; k < cv.getCardCount(); k++) {
			CardView cardview = cv.getCard(k);
			animBoard.moveCard(cardview, i, k, j);

			j++;
		}
	}

	/**
	 * Clears every seat in the seat updater, not only those for pile i.
	 */
	public void resetPile(int i) {
		piles[i].reset();
		stateVisActor.clearSeats();
	}

	public void updatePileStates(int i, Map cardsBySlot) {
		animBoard.drawCardChanges(i, piles[i], cardsBySlot);
	}

	/**
	 * Resets every pile view, refreshes the seat updater, then resets the board.
	 */
	public void refreshAll() {
		for (PocketCardsView nextPile : piles) {

			nextPile.reset();
		}
		stateVisActor.refresh();
		boardCards.reset();
	}

	public void liftCard(int i, int j) {
		CardView cv = piles[i].getCard(j);
		animBoard.animateCardSlide(cv, i, j);
	}

	public void lowerCard(int i, int j) {
		CardView cv = piles[i].getCard(j);
		animBoard.animateCardFlip(cv, i, j);
	}

	public void setPileSelectable(int i, boolean selectable) {
		PocketCardsView cv = piles[i];
		cv.setSelectable(selectable);

	}

	/**
	 * The drawer is rescaled before refresh(true), so cards are placed immediately at the new
	 * scale.
	 */
	@Override
	public void setZoom(double i) {
		super.setZoom(i);
		resizeBounds(i);
		animBoard.setScale(i);

		refresh(true);
	}

	/**
	 * The int cast truncates; with zoom 1.5 and a width of 801, the panel becomes 1201 wide.
	 */
	private void resizeBounds(double i) {
		setBounds(0, 0,
				(int) (LayoutConstants.WINDOW_BOUNDS_ALT.width * i),
				(int) (LayoutConstants.WINDOW_BOUNDS_ALT.height * i));
	}

	public void settleCards() {
		boardCards.repaintAll();
		for (PocketCardsView nextPile : piles) {
			nextPile.repaintAll();
		}
	}

	public void stopInteraction() {
		stateVisActor.clearSeats();

	}

	public void handleCardEvent(ViewSeatIndex s, CardList c) {
		stateVisActor.updateSeats(s, c);

	}

	public void refreshLayout() {
		animBoard.refresh();

	}

}
