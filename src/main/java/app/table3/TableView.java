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
 * Panel that owns the player's hand view, one view per pile and one extra view for
 * SeatPanelUpdater. All card movement is delegated to TableDrawer.
 */
public class TableView extends BasePanel {
	private SeatPanelUpdater stateVisActor;
	private PocketCardsView[] piles;
	private PocketCardsView cvPlayer;
	private TableDrawer animBoard;
	ValueListener cardEvents;

	private ValueListener eventForwarder = new CardEventForwarder(this);
	private SeatAnchorSupplier anchorSupplier = new SeatAnchorSupplier(this);
	ClassificationPosition boardCoords;
	private ChipLayoutCalculator potDrawer;

	public TableView(ComponentBuilder ctx) {
		super(false, ctx, new DefaultButtonFactory());

	}

	/**
	 * Must run before any other method, because every view field stays null until here.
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

		cvPlayer = PocketCardsView.create(graphics);
		addPileComponents(cvPlayer);
		// One pile per entry of getFlopCards(). Every method below that takes a pile index needs 0
		// <= index < that length, or the array access throws.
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

	/**
	 * Adds each card component of the view to this panel; a view with no cards adds nothing.
	 */
	private void addPileComponents(PocketCardsView piatto) {
		for (int i = 0; i < piatto.getCardCount(); i++) {
			addOnTop(piatto.getCard(i));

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

	public void markCards(Card[] carteB) {
		animBoard.drawHoleCards(carteB, cvPlayer);

	}

	public void unmarkCards(Card[] carte) {
		for (CardView next : cvPlayer.getCardsExcluding(carte)) {
			animBoard.moveCardHome(next);
		}

	}

	public void highlightHandCards(Card[] carte) {
		for (int i = 0; i < cvPlayer.getCardCount(); i++) {
			CardView next = cvPlayer.getCard(i);
			if (next.containsCard(carte)) {
				animBoard.animateCardToSeat(next, i);
			}
		}

	}

	public void updatePile(int piatto, CardList carte) {
		animBoard.drawSeats(piles[piatto], carte, piatto);

	}

	public void placeCard(int i, int j, int k, Card c) {
		CardView cv = piles[i].getCard(j);
		animBoard.drawCard(cv, c, i, j, k);

	}

	public void highlightPileCards(Card[] carte) {
		for (int i = 0; i < piles.length; i++) {
			PocketCardsView next = piles[i];
			for (int j = 0; j < next.getCardCount(); j++) {
				CardView next2 = next.getCard(j);
				if (next2.containsCard(carte)) {
					animBoard.animateCardUp(next2, i, j);
				}
			}
		}
	}

	public void clearPileMarks(Card[] carte) {
		for (PocketCardsView nextPiatt : piles) {

			for (CardView next : nextPiatt.getCardsExcluding(carte)) {
				animBoard.moveCardHome(next);
			}
		}

	}

	/**
	 * Refreshes the board first, then re-places the pile cards and the hand cards with the given
	 * face flag.
	 */
	public void refresh(boolean b) {
		animBoard.refresh();
		setPileFaces(b);
		setHandFaces(b);

	}

	public void setPileFaces(boolean b) {
		for (int i = 0; i < piles.length; i++) {
			PocketCardsView nextPiatt = piles[i];
			for (int j = 0; j < nextPiatt.getCardCount(); j++) {
				CardView cv = nextPiatt.getCard(j);
				animBoard.placeCard(cv, i, j, b);
			}
		}
	}

	public void setHandFaces(boolean b) {
		for (int i = 0; i < cvPlayer.getCardCount(); i++) {
			CardView v = cvPlayer.getCard(i);
			animBoard.placeCardAtSeat(v, i, b);
		}
	}

	/**
	 * j advances in step with k, so the last two arguments to moveCard are always equal.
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

	public void resetPile(int i) {
		piles[i].reset();
		stateVisActor.clearSeats();
	}

	public void updatePileStates(int i, Map mapState) {
		animBoard.drawBets(i, piles[i], mapState);
	}

	/**
	 * Resets every pile, then the seat state view, then the hand.
	 */
	public void refreshAll() {
		for (PocketCardsView nextPiatt : piles) {

			nextPiatt.reset();
		}
		stateVisActor.refresh();
		cvPlayer.reset();
	}

	public void liftCard(int i, int j) {
		CardView cv = piles[i].getCard(j);
		animBoard.animateCardSlide(cv, i, j);
	}

	public void lowerCard(int i, int j) {
		CardView cv = piles[i].getCard(j);
		animBoard.animateCardFlip(cv, i, j);
	}

	/**
	 * Only changes whether the pile's cards can be selected.
	 */
	public void setPileFaceUp(int i, boolean b) {
		PocketCardsView cv = piles[i];
		cv.setSelectable(b);

	}

	/**
	 * Order matters: the panel is resized and the board rescaled before refresh(true) re-places
	 * every card, so cards land at the new scale.
	 */
	@Override
	public void setZoom(double i) {
		super.setZoom(i);
		resizeBounds(i);
		animBoard.setScale(i);

		refresh(true);
	}

	/**
	 * Origin stays at 0,0 and the casts truncate. For example, a width of 800 at zoom 1.5 becomes
	 * 1200.
	 */
	private void resizeBounds(double i) {
		setBounds(0, 0,
				(int) (LayoutConstants.WINDOW_BOUNDS_ALT.width * i),
				(int) (LayoutConstants.WINDOW_BOUNDS_ALT.height * i));
	}

	public void settleCards() {
		cvPlayer.repaintAll();
		for (PocketCardsView nextPiatt : piles) {
			nextPiatt.repaintAll();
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
