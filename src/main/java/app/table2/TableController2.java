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

/**
 * Builds, owns and tears down the components of one table view. It rebuilds them when the table or
 * view mode changes and disposes of them when the table closes. It listens to both the table and
 * its preferences.
 */
public class TableController2 extends NullPreferenceListener implements TableEventListener 
{
	private WindowManager eventHub;
	private ScreenFactory factory;

	private List handlers;
	private SeatUpdateTimer dispatcher;
	private game.rules.TableEventListener settings;
	TableContext table;
	private GameType gameType;
	private GlassPaneDelegate pots;
	private LayeredPaneDelegate stacks;
	private DeckTypeCardImages payout;
	private NoteMenuState roundLogic;
	private NoteRegistry playerSeats;
	private final ConnectionFactory clientConfig;
	private TableView blindSchedule;
	SeatComponent dealerView;
	ClassificationPosition positions;
	app.table3.TableView bettingRound;
	private CardAnimations actionFlow;
	private LinkSender sessionContext;
	private ConnectionAwareSoundPlayer animator;
	/** Plays the turn, win and action sounds of this table. */
	private ActivityRegistration sounds;
	private final AnimationRunner tableState;
	private TimerFactory modelFactory;
	private TaskScheduler tableModel;

	public TableController2
	(
		GlassPaneDelegate glassPane,
		LayeredPaneDelegate layeredPane,
		game.rules.TableEventListener settings,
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
		modelFactory = timerFactory;
		// handlers and dispatcher must exist before initTable, which registers components in the
		// one and listeners in the other.
		handlers = new ArrayList();
		dispatcher = SeatUpdateTimer.NO_OP;
		this.settings = settings;
		this.table = table;
		pots = glassPane;
		stacks = layeredPane;
		payout = cardImages;
		sessionContext = linkSender;
		clientConfig = connectionFactory;
		// initActions reads positions, so it is built before initTable runs.
		positions = createPositions();
		animator = new ConnectionAwareSoundPlayer(
			new ConditionalSoundPlayer(table.getCurrentPlayer(), focusPolicy),
			table.getTable().getDeckState());
		sounds = new ActivityRegistration(focusPolicy, table);
		// The card animations share the sound player, so animator is created first.
		actionFlow = new CardAnimations(getSettings(), animator);
		tableModel = modelFactory.createTimer();
		tableState = new AnimationRunner(tableModel, exceptionReporter);
		// A null game type falls back to Texas Hold'em; initTable reads gameType, so this must
		// come before it.
		if (gameType == null)
			this.gameType = GameType.TEXAS_HOLDEM;
		else
			this.gameType = gameType;
		table.addListener(this);
		// addComponent uses both the hub and the factory, so they are set before initTable.
		setEventHub(new WindowManager());
		setComponents(new ScreenFactory(glassPane, layeredPane, table));
		table.getReserve().addListener(this);
		playerSeats = new NoteRegistry(table);
		initTable();
		// Reset runs only once every component has been registered.
		for (Iterator i = handlers.iterator(); i.hasNext(); )
			((BaseComponent) i.next()).resetState();
	}	
	
	@Override
	public void onHandEvalChanged(boolean timersPaused)
	{
		setTimerPaused(timersPaused);
	}
	
	/**
	 * Requires blindSchedule, which initBlinds creates.
	 */
	private void setTimerPaused(boolean timersPaused)
	{
		blindSchedule.setHandPaneShown(timersPaused);
	}
		
	private void initTable()
	{
		// Order matters. The dispatcher must exist before the player, pot and action views add
		// listeners to it. bettingRound (from initActions) and dealerView (from initDealer) must
		// both be set before the chip position provider can read them.
		GameTableViewMode viewMode = table.getReserve().getGameTableViewMode();
		initBlinds();
		dispatcher = createDispatcher();
		TablePresenter playPane = initPlayerView(viewMode);
		initPotView(viewMode);
		app.table3.TablePresenter levy = initActions(viewMode);
		playPane.addObserver(levy);
		initTimers(viewMode);
		initNotifications(viewMode);
		// Only non-stud games get a dealer view and a gesture observer.
		if (gameType.isNotStud()) 
		{
			initDealer(viewMode);
			ChipPositionProvider position =
				new  ChipPositionProvider(this);
			bettingRound.setGestureObserver(position);
		}
		initRoundLogic();
		initSeats();
	}

	private void initRoundLogic()
	{
		NoteMenuController peer = factory.createDialog(this);
		roundLogic = new NoteMenuState(peer, table);
		peer.setState(roundLogic);
		addComponent(peer);
	}

	private void initSeats()
	{
		// Seat indices 0 to 9: one note list per seat, registered in index order.
		for (int i = 0; i < 10; i++)
		{
			addSeat(i);
		}
	}

	private void addSeat(int seatIndex)
	{
		// Each seat gets its own presenter over the shared note store. The registry tracks them so
		// restartTable can clear them.
		NotePresenter cake = new NotePresenter(table.getSeatManager().getTableManager());
		NoteController peer = factory.createList(seatIndex, cake);
		playerSeats.add(cake);
		addComponent(peer);
	}

	private void initNotifications(GameTableViewMode viewMode)
	{
		SeatPanel panel = (SeatPanel)
			new SeatListBuilder(table.getBetting().tableDefs, getViewContext()).build(viewMode);
		addComponent(new SeatSelectDialog(table, panel));
	}

	private void initBlinds()
	{
		blindSchedule = new TableView(
			sessionContext, table, table.getOptions(), tableState);
		setTimerPaused(table.getReserve().getHandEvalEnabled());
		addComponent(blindSchedule);
	}

	private ClassificationPosition createPositions()
	{
		// The points are passed in the order small-table, table center, large-table.
		TableLayout layout = table.getBetting().tableDefs;
		Point playerEffect = layout.tableCenter.position;
		Point batSize = layout.smallTable.forceLoad.position;
		Point chipEffect = layout.largeTable.area.position;
		return new ClassificationPosition(batSize, playerEffect, chipEffect);
	}

	private SeatUpdateTimer createDispatcher()
	{
		return new SeatUpdateTimer(table);
	}

	private ChipTable initPotView(GameTableViewMode viewMode)
	{
		ChipBoardPanel panel = (ChipBoardPanel)
			new ChipBoardBuilder(table.getBetting().tableDefs, table.getSession(), new ChipAnimator2(getSettings(), animator), tableState).build(viewMode);
		ChipTable chipTable = new ChipTable(table, panel);
		TablePlayController peer =
			(TablePlayController) chipTable.getStateProvider();
		dispatcher.addListener(peer);
		addComponent(chipTable);
		return chipTable;
	}

	private SeatView initDealer(GameTableViewMode viewMode)
	{
		TableLayout layout = table.getBetting().tableDefs;
		ComponentBuilder session = getViewContext();
		dealerView = (SeatComponent) 
			new ViewFactory(layout, session, getSettings(), tableState).build(viewMode);
		SeatView dealerPart = new SeatView(table, dealerView);
		addComponent(dealerPart);
		return dealerPart;
	}

	public app.table3.TablePresenter initActions(GameTableViewMode viewMode)
	{
		app.table3.TableView layout = (app.table3.TableView)
			new TableLayoutProvider(
				table.getBetting().tableDefs, gameType, 
				payout, getViewContext(), actionFlow, positions,
				tableState).build(viewMode);
		app.table3.TablePresenter table = factory.createLayout(
			layout, settings, this.table, payout);
		TableController peer = (TableController) 
			table.getStateProvider();
		dispatcher.addListener(peer);
		bettingRound = layout;
		addComponent(table);
		return table;
	}

	private SeatingScreen initTimers(GameTableViewMode viewMode)
	{
		// True for tournaments and also whenever the game rules have auto-muck set.
		boolean tournament = table.isTournament()||getGameRules().isAutoMuck();
		SeatingScreen subpanels = factory.createHud(
			settings, table, tournament, viewMode);
		addComponent(subpanels);
		return subpanels;		
	}

	private TablePresenter initPlayerView(GameTableViewMode viewMode)
	{
		// PLATES mode uses the default factory for this game type; every other mode uses overlays.
		app.table.ViewFactory view = viewMode == GameTableViewMode.PLATES ?
			(app.table.ViewFactory) new DefaultViewFactory(gameType) : new OverlayFactory();
		TablePanel playMat = (TablePanel) 
			new TableViewBuilder(table.getBetting(), getViewContext(), view, getSettings(), tableState).build(viewMode);
		TablePresenter table = 
			new TablePresenter(this, this.table, clientConfig, playMat);
		TableModel2 seats = (TableModel2) table.getStateProvider();
		dispatcher.addListener(seats);
		addComponent(table);
		return table;
	}

	/**
	 * The layer is picked by modality. Every component is tracked in handlers for reset, disposal
	 * and removal.
	 */
	private void addComponent(BaseComponent peer)
	{
		WindowRegistrar broker = factory.pickStore(
			peer.isModal());
		eventHub.register(peer, broker);
		handlers.add(peer);
	}

	private void setComponents(ScreenFactory builder)
	{
		factory = builder;
	}

	private void setEventHub(WindowManager eventHub)
	{
		this.eventHub = eventHub;
	}

	/**
	 * Looks up the nickname at the destination seat and selects it in the note menu for the source
	 * view index.
	 */
	public void handleEvent(ViewSeatIndex source, SeatIndex destination)
	{
		String tag = table.getTable().getSeat(destination).getPlayer().getNickname();
		roundLogic.select(source.getIndex(), table.getSeatState().getNote(tag));
	}

	/**
	 * Sets the note for the source view index from the nickname at the destination seat.
	 */
	public void handleRequest(ViewSeatIndex source, SeatIndex destination)
	{
		String id = table.getTable().getSeat(destination).getPlayer().getNickname();
		playerSeats.openNote(source, id);
	}

	public void onFocus(TableEventNotice data)
	{
		// Only these three events are handled; any other is ignored. TABLE_CLOSED unregisters both
		// listeners before teardown.
		if (TableEvent.TABLE_CHANGED.equals(data.getEvent()))
			restartTable();
		else if (TableEvent.TABLE_IS_CHANGING.equals(data.getEvent()))
			endHand();
		else if (TableEvent.TABLE_CLOSED.equals(data.getEvent()))
		{
			table.getReserve().removeListener(this);
			table.removeListener(this);
			closeTable();
		}
	}

	/**
	 * Builds a fresh set of components with a new hub and factory. It does not dispose of or
	 * detach the previous ones; endHand does that.
	 */
	private void restartTable()
	{
		handlers = new ArrayList();
		playerSeats.clear();
		setEventHub(new WindowManager());
		setComponents(new ScreenFactory(pots, stacks, table));
		initTable();
		for (Iterator i = handlers.iterator(); i.hasNext(); )
			((BaseComponent) i.next()).resetState();
	}

	/**
	 * Disposes of every component and the dispatcher, then detaches each container from its pane.
	 * Modal components leave the glass pane, others the layered pane. handlers is emptied but
	 * kept, so the table can be rebuilt.
	 */
	private void endHand()
	{
		stopHandlers();
		clearDispatcher();
		for (Iterator i = handlers.iterator(); i.hasNext(); )
		{
			BaseComponent someone = (BaseComponent) i.next();
			if (someone.isModal())
				pots.removeComponent(someone.getWindow().getContainer());
			else
				stacks.remove(someone.getWindow().getContainer());
		}
		handlers.clear();
	}

	private void closeTable()
	{
		// Final teardown. handlers is left null, which stopHandlers checks for. The animation
		// runner stops before its timer is shut down.
		stopHandlers();
		clearDispatcher();
		handlers = null;
		eventHub.clear();
		table.getReserve().removeListener(this);
		animator.dispose();
		sounds.dispose();
		tableState.stop();
		tableModel.dispose();
	}

	private void stopHandlers()
	{
		if (handlers != null)
			for (Iterator i = handlers.iterator(); i.hasNext(); )
				((BaseComponent) i.next()).dispose();
	}

	private void clearDispatcher()
	{
		// NO_OP takes the place of the disposed dispatcher, so the disposed instance is never
		// reused.
		dispatcher.dispose();
		dispatcher = SeatUpdateTimer.NO_OP;
	}
	
	@Override
	public void onGameTableViewModeChanged(GameTableViewMode viewMode)
	{
		try 
		{
			// A locked table is left as it is.
			if (!table.getSeatManager().isTableLocked(table.getTableId()))
			{
				// The scale is read from the glass pane before teardown and applied to both panes
				// after the rebuild, so the zoom survives a mode change.
				double scale = pots.getScale();
				endHand();
				restartTable();
				pots.setScale(scale);
				stacks.setScale(scale);
			}
		}
		catch(ConfigException e)
		{
			throw new IllegalStateException("Could not change the table view mode", e);
		}
	}
	
	private ComponentBuilder getViewContext()
	{
		return table.getSession();
	}
	
	private ClientSettings getGameRules()
	{
		return table.getChipStats();
	}
	
	private AnimationFactory getSettings()
	{
		return table.getBuyIn();
	}
}
