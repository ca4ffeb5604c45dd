/*
 * Builds, wires and tears down the view components of one game table. Each component passes
 * through addComponent, which registers it with the current WindowManager in the store that
 * ScreenFactory picks for modal or non-modal parts, and keeps it in handlers for later reset,
 * disposal and removal. Presenters' state providers listen on a SeatUpdateTimer dispatcher that
 * exists from createDispatcher until clearDispatcher and is NO_OP otherwise. Table events drive
 * the lifecycle: TABLE_IS_CHANGING removes components, TABLE_CHANGED rebuilds them, and
 * TABLE_CLOSED detaches listeners and releases sound and animation resources; a view-mode change
 * does a remove and a rebuild together.
 */
package app.table2;

import app.activity2.ActivityRegistration;
import app.animation.AnimationFactory;
import app.animation.AnimationRunner;
import app.animation.TaskScheduler;
import app.animation.TimerFactory;
import app.base.BaseComponent;
import app.frame.ComponentLayer;
import app.base.WindowManager;
import app.base.WindowRegistrar;
import app.chips.ChipAnimator2;
import app.chips.ChipBoardBuilder;
import app.chips.ChipBoardPanel;
import app.chips.ChipTable;
import app.chips.TablePlayController;
import app.connection.ConnectionFactory;
import app.context.ComponentBuilder;
import app.error2.ConfigException;
import focus.FocusPolicy;
import app.frame.GlassPaneDelegate;
import app.frame.LayeredPaneDelegate;
import app.game2.TableContext;
import app.game2.TableEvent;
import app.game2.TableEventListener;
import app.game2.TableEventNotice;
import app.layout3.ClassificationPosition;
import app.layout3.SeatUpdateTimer;
import app.layout3.ViewSeatIndex;
import app.link.LinkSender;
import app.menu.model.TableLayout;
import app.notes2.NoteMenuController;
import app.notes2.NoteMenuState;
import app.preferences.GameTableViewMode;
import app.preferences.NullPreferenceListener;
import app.records.SeatIndex;
import app.seating.SeatingScreen;
import app.settings2.ClientSettings;
import app.table.DefaultViewFactory;
import app.table.OverlayFactory;
import app.table.TablePanel;
import app.table.TablePresenter;
import app.table.TableModel2;
import app.table.TableViewBuilder;
import app.table3.CardAnimations;
import app.table3.DeckTypeCardImages;
import app.table3.TableController;
import app.table3.TableLayoutProvider;
import app.view.SeatComponent;
import app.view.SeatView;
import app.view.ViewFactory;
import crash.report.ExceptionReporter;
import notes.NoteController;
import notes.NotePresenter;
import notes.NoteRegistry;
import game.rules.GameType;
import seat.SeatListBuilder;
import seat.SeatPanel;
import seat.SeatSelectDialog;
import sound.ConditionalSoundPlayer;
import sound.ConnectionAwareSoundPlayer;
import table.TableView;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TableController2 extends NullPreferenceListener implements TableEventListener 
{
	private WindowManager eventHub;
	private ScreenFactory factory;

	/**
	 * BaseComponents of the current build in creation order; set to null once the table closes.
	 */
	private List handlers;
	/**
	 * Starts as NO_OP and returns to it on clearDispatcher; initTable replaces it before any
	 * presenter subscribes.
	 */
	private SeatUpdateTimer dispatcher;
	private game.rules.TableEventListener tableActions;
	TableContext table;
	private GameType gameType;
	private GlassPaneDelegate glassPane;
	private LayeredPaneDelegate layeredPane;
	private DeckTypeCardImages cardImages;
	private NoteMenuState noteMenuState;
	private NoteRegistry noteRegistry;
	private final ConnectionFactory connectionFactory;
	private TableView labelView;
	/**
	 * Set by initDealer, only for non-stud games, and read by ChipPositionProvider.
	 */
	SeatComponent dealerView;
	/**
	 * Table anchor points built once in the constructor and reused across rebuilds by the card
	 * layout.
	 */
	ClassificationPosition positions;
	app.table3.TableView cardsView;
	private CardAnimations cardAnimations;
	private LinkSender linkSender;
	private ConnectionAwareSoundPlayer soundPlayer;
	/** Plays the turn, win and action sounds of this table. */
	private ActivityRegistration sounds;
	private final AnimationRunner animationRunner;
	private TimerFactory timerFactory;
	private TaskScheduler animationTimer;

	public TableController2
	(
		GlassPaneDelegate glassPane,
		LayeredPaneDelegate layeredPane,
		game.rules.TableEventListener tableActions,
		ConnectionFactory connectionFactory,
		GameType gameType,
		TableContext table,
		DeckTypeCardImages cardImages,
		FocusPolicy focusPolicy,
		LinkSender linkSender,
		TimerFactory timerFactory,
		ExceptionReporter exceptionReporter
	)
	{
		this.timerFactory = timerFactory;
		handlers = new ArrayList();
		dispatcher = SeatUpdateTimer.NO_OP;
		this.tableActions = tableActions;
		this.table = table;
		this.glassPane = glassPane;
		this.layeredPane = layeredPane;
		this.cardImages = cardImages;
		this.linkSender = linkSender;
		this.connectionFactory = connectionFactory;
		// initCards reads positions, so it is built before initTable runs.
		positions = createPositions();
		soundPlayer = new ConnectionAwareSoundPlayer(
			new ConditionalSoundPlayer(table.getSoundPlayer(), focusPolicy),
			table.getTable().getDeckState());
		sounds = new ActivityRegistration(focusPolicy, table);
		// The card animations share the sound player, so soundPlayer is created first.
		cardAnimations = new CardAnimations(getAnimationFactory(), soundPlayer);
		// The timer is created before the runner that drives animations on it; closeTable stops
		// the runner before disposing the timer.
		animationTimer = timerFactory.createTimer();
		animationRunner = new AnimationRunner(animationTimer, exceptionReporter);
		// Defaults to Texas hold'em when no game type is given; this has to happen before
		// initTable, which checks isNotStud and passes gameType to the card and player views.
		if (gameType == null)
			this.gameType = GameType.TEXAS_HOLDEM;
		else
			this.gameType = gameType;
		// Listener registration comes before the build; TABLE_CLOSED undoes both this registration
		// and the preference listener.
		table.addListener(this);
		// The hub, the factory and the note registry must exist before initTable, since
		// addComponent uses the first two and addNoteList the third.
		setEventHub(new WindowManager());
		setFactory(new ScreenFactory(glassPane, layeredPane, table));
		table.getPreferences().addListener(this);
		noteRegistry = new NoteRegistry(table);
		initTable();
		// States are reset only after every component has been built and registered.
		for (Iterator i = handlers.iterator(); i.hasNext(); )
			((BaseComponent) i.next()).resetState();
	}	
	
	/**
	 * The hand-evaluation preference toggles the label view's hand pane without a rebuild.
	 */
	@Override
	public void onHandEvalChanged(boolean handEvalEnabled)
	{
		setHandPaneShown(handEvalEnabled);
	}
	
	/**
	 * Requires labelView, which initLabelView creates.
	 */
	private void setHandPaneShown(boolean shown)
	{
		labelView.setHandPaneShown(shown);
	}
		
	private void initTable()
	{
		// Order matters. The dispatcher must exist before the player, pot and action views add
		// listeners to it. cardsView (from initCards) and dealerView (from initDealer) must
		// both be set before the chip position provider can read them.
		GameTableViewMode viewMode = table.getPreferences().getGameTableViewMode();
		initLabelView();
		dispatcher = createDispatcher();
		TablePresenter playerPresenter = initPlayerView(viewMode);
		initPotView(viewMode);
		app.table3.TablePresenter cardsPresenter = initCards(viewMode);
		// Both presenters exist only at this point, so the link between them is made here rather
		// than inside either init method.
		playerPresenter.addObserver(cardsPresenter);
		initSeatingScreen(viewMode);
		initSeatSelectDialog(viewMode);
		// Stud games get no dealer view and no chip position provider, which leaves dealerView
		// unset.
		if (gameType.isNotStud()) 
		{
			initDealer(viewMode);
			ChipPositionProvider position =
				new  ChipPositionProvider(this);
			cardsView.setGestureObserver(position);
		}
		initNoteMenu();
		initNoteLists();
	}

	/**
	 * The menu controller and its state refer to each other: the state is built around the
	 * controller and then handed back to it with setState.
	 */
	private void initNoteMenu()
	{
		NoteMenuController peer = factory.createNoteMenu(this);
		noteMenuState = new NoteMenuState(peer, table);
		peer.setState(noteMenuState);
		addComponent(peer);
	}

	private void initNoteLists()
	{
		// Seat indices 0 through 9 each get a note list whose presenter is tracked in
		// noteRegistry, which restartTable clears.
		for (int i = 0; i < 10; i++)
		{
			addNoteList(i);
		}
	}

	private void addNoteList(int seatIndex)
	{
		NotePresenter notePresenter = new NotePresenter(table.getGameModel().getTableManager());
		NoteController peer = factory.createNoteList(seatIndex, notePresenter);
		noteRegistry.add(notePresenter);
		addComponent(peer);
	}

	private void initSeatSelectDialog(GameTableViewMode viewMode)
	{
		SeatPanel panel = (SeatPanel)
			new SeatListBuilder(table.getConfigDefinitions().tableDefs, getViewContext()).build(viewMode);
		addComponent(new SeatSelectDialog(table, panel));
	}

	private void initLabelView()
	{
		labelView = new TableView(
			linkSender, table, table.getWindowManager(), animationRunner);
		// The hand pane follows the stored hand-eval preference from the start; later changes
		// arrive through onHandEvalChanged.
		setHandPaneShown(table.getPreferences().getHandEvalEnabled());
		addComponent(labelView);
	}

	/**
	 * Reads three anchor points from the table layout and passes them in the order small table,
	 * center, large table.
	 */
	private ClassificationPosition createPositions()
	{
		TableLayout layout = table.getConfigDefinitions().tableDefs;
		Point center = layout.tableCenter.position;
		Point smallTable = layout.smallTable.forceLoad.position;
		Point largeTable = layout.largeTable.area.position;
		return new ClassificationPosition(smallTable, center, largeTable);
	}

	private SeatUpdateTimer createDispatcher()
	{
		return new SeatUpdateTimer(table);
	}

	/**
	 * Builds the chip board with a ChipAnimator2 that shares the table's sound player, then
	 * subscribes its TablePlayController state provider to the dispatcher before registering the
	 * ChipTable.
	 */
	private ChipTable initPotView(GameTableViewMode viewMode)
	{
		ChipBoardPanel panel = (ChipBoardPanel)
			new ChipBoardBuilder(table.getConfigDefinitions().tableDefs, table.getComponentBuilder(), new ChipAnimator2(getAnimationFactory(), soundPlayer), animationRunner).build(viewMode);
		ChipTable chipTable = new ChipTable(table, panel);
		TablePlayController peer =
			(TablePlayController) chipTable.getStateProvider();
		dispatcher.addListener(peer);
		addComponent(chipTable);
		return chipTable;
	}

	/**
	 * Stores the built seat component in dealerView for ChipPositionProvider and registers it
	 * wrapped in a SeatView.
	 */
	private SeatView initDealer(GameTableViewMode viewMode)
	{
		TableLayout layout = table.getConfigDefinitions().tableDefs;
		ComponentBuilder viewContext = getViewContext();
		dealerView = (SeatComponent) 
			new ViewFactory(layout, viewContext, getAnimationFactory(), animationRunner).build(viewMode);
		SeatView dealerPart = new SeatView(table, dealerView);
		addComponent(dealerPart);
		return dealerPart;
	}

	/**
	 * Builds the card layout over the shared positions and cardAnimations, wraps it in a
	 * factory-made presenter whose TableController listens on the dispatcher, and records the
	 * layout in cardsView. It depends on dispatcher and factory already being set.
	 */
	public app.table3.TablePresenter initCards(GameTableViewMode viewMode)
	{
		app.table3.TableView layout = (app.table3.TableView)
			new TableLayoutProvider(
				table.getConfigDefinitions().tableDefs, gameType, 
				cardImages, getViewContext(), cardAnimations, positions,
				animationRunner).build(viewMode);
		app.table3.TablePresenter presenter = factory.createCardsPresenter(
			layout, tableActions, this.table, cardImages);
		TableController peer = (TableController) 
			presenter.getStateProvider();
		dispatcher.addListener(peer);
		cardsView = layout;
		addComponent(presenter);
		return presenter;
	}

	private SeatingScreen initSeatingScreen(GameTableViewMode viewMode)
	{
		// True for tournaments and also whenever random seating is enabled.
		boolean tournament = table.isTournament()||getClientSettings().isRandomSeatingEnabled();
		SeatingScreen seatingScreen = factory.createHud(
			tableActions, table, tournament, viewMode);
		addComponent(seatingScreen);
		return seatingScreen;		
	}

	private TablePresenter initPlayerView(GameTableViewMode viewMode)
	{
		// PLATES mode uses a DefaultViewFactory for the game type; any other mode uses an
		// OverlayFactory.
		app.table.ViewFactory view = viewMode == GameTableViewMode.PLATES ?
			(app.table.ViewFactory) new DefaultViewFactory(gameType) : new OverlayFactory();
		TablePanel playMat = (TablePanel) 
			new TableViewBuilder(table.getConfigDefinitions(), getViewContext(), view, getAnimationFactory(), animationRunner).build(viewMode);
		TablePresenter presenter = 
			new TablePresenter(this, this.table, connectionFactory, playMat);
		// The presenter's TableModel2 subscribes to seat updates from the dispatcher.
		TableModel2 model = (TableModel2) presenter.getStateProvider();
		dispatcher.addListener(model);
		addComponent(presenter);
		return presenter;
	}

	private void addComponent(BaseComponent peer)
	{
		// pickStore chooses the registrar by modality; removeComponents later detaches with the
		// same split, glass pane for modal components and layered pane for the rest.
		WindowRegistrar store = factory.pickStore(
			peer.isModal());
		eventHub.register(peer, store);
		handlers.add(peer);
	}

	private void setFactory(ScreenFactory factory)
	{
		this.factory = factory;
	}

	private void setEventHub(WindowManager eventHub)
	{
		this.eventHub = eventHub;
	}

	public void handleEvent(ViewSeatIndex source, SeatIndex destination)
	{
		// Resolves the player in the destination seat to a nickname, looks up that player's note
		// by it, and selects the note in the note menu for the source view seat.
		String tag = table.getTable().getSeat(destination).getPlayer().getNickname();
		noteMenuState.select(source.getIndex(), table.getNoteManager().getNote(tag));
	}

	public void handleRequest(ViewSeatIndex source, SeatIndex destination)
	{
		// Opens the note for the destination seat's player, keyed by nickname and anchored at the
		// source view seat.
		String id = table.getTable().getSeat(destination).getPlayer().getNickname();
		noteRegistry.openNote(source, id);
	}

	public void onFocus(TableEventNotice data)
	{
		// Events other than these three are ignored; closing detaches this controller from the
		// table and its preferences before releasing resources.
		if (TableEvent.TABLE_CHANGED.equals(data.getEvent()))
			restartTable();
		else if (TableEvent.TABLE_IS_CHANGING.equals(data.getEvent()))
			removeComponents();
		else if (TableEvent.TABLE_CLOSED.equals(data.getEvent()))
		{
			table.getPreferences().removeListener(this);
			table.removeListener(this);
			closeTable();
		}
	}

	/**
	 * Builds a fresh set of components with a new hub and factory. It does not dispose of or
	 * detach the previous ones; removeComponents does that.
	 */
	private void restartTable()
	{
		handlers = new ArrayList();
		// Clearing the registry drops the note presenters of the previous build, since
		// initNoteLists adds ten new ones.
		noteRegistry.clear();
		setEventHub(new WindowManager());
		setFactory(new ScreenFactory(glassPane, layeredPane, table));
		initTable();
		for (Iterator i = handlers.iterator(); i.hasNext(); )
			((BaseComponent) i.next()).resetState();
	}

	private void removeComponents()
	{
		// Components are disposed and the dispatcher dropped before their containers are detached
		// from the panes.
		stopHandlers();
		clearDispatcher();
		for (Iterator i = handlers.iterator(); i.hasNext(); )
		{
			BaseComponent component = (BaseComponent) i.next();
			if (component.isModal())
				glassPane.removeComponent(component.getWindow().getContainer());
			else
				layeredPane.remove(component.getWindow().getContainer());
		}
		handlers.clear();
	}

	private void closeTable()
	{
		stopHandlers();
		clearDispatcher();
		// Handlers become null, so stopHandlers does nothing if it is called again.
		handlers = null;
		eventHub.clear();
		table.getPreferences().removeListener(this);
		soundPlayer.dispose();
		sounds.dispose();
		// The runner is stopped before the timer it runs on is disposed.
		animationRunner.stop();
		animationTimer.dispose();
	}

	private void stopHandlers()
	{
		if (handlers != null)
			for (Iterator i = handlers.iterator(); i.hasNext(); )
				((BaseComponent) i.next()).dispose();
	}

	private void clearDispatcher()
	{
		dispatcher.dispose();
		// Swapping in NO_OP keeps the field non-null after disposal, ready for any later
		// clearDispatcher or build.
		dispatcher = SeatUpdateTimer.NO_OP;
	}
	
	@Override
	public void onGameTableViewModeChanged(GameTableViewMode viewMode)
	{
		try 
		{
			// Nothing happens while the table is locked.
			if (!table.getGameModel().isTableLocked(table.getTableId()))
			{
				// The glass pane scale is saved before teardown and applied to both panes after
				// the rebuild; initTable reads the view mode from preferences, not from the
				// parameter.
				double scale = glassPane.getScale();
				removeComponents();
				restartTable();
				glassPane.setScale(scale);
				layeredPane.setScale(scale);
			}
		}
		catch(ConfigException e)
		{
			// A ConfigException raised inside the block is rethrown unchecked, with the original
			// as its cause.
			throw new IllegalStateException("Could not change the table view mode", e);
		}
	}
	
	private ComponentBuilder getViewContext()
	{
		return table.getComponentBuilder();
	}
	
	private ClientSettings getClientSettings()
	{
		return table.getClientSettings();
	}
	
	private AnimationFactory getAnimationFactory()
	{
		return table.getAnimationFactory();
	}
}
