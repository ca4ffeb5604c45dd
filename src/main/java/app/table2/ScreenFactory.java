/*
 * Builds the table screen's presenters, panels and views from one shared TableContext. Settings,
 * config definitions, component builder, note manager, view mode and animation factory are read
 * from that context on every call, so nothing is cached here. Chat presenters get a connection
 * factory that withTrackers wraps with a rate limiter when table antispam is enabled. pickStore
 * chooses which of two registrars, one over the component layer and one over the overlay, a window
 * should use.
 */
package app.table2;

import app.animation.AnimationFactory;
import app.base.WindowSink;
import app.base.DialogSink;
import app.base.WindowRegistrar;
import app.chat.spam.PolitenessConfig;
import app.chat.spam.PolitenessLimiter;
import app.chat2.ChatDialogPresenter;
import app.chat2.GameChatDialogPresenter;
import app.connection.ConnectionFactory;
import app.context.ComponentBuilder;
import app.frame.ComponentLayer;
import app.frame.OverlayController;
import app.game2.TableContext;
import app.log.LoggerDelegate;
import app.log.Logger2;
import app.notes2.ClassificationMenu;
import app.notes2.MenuFactory;
import app.notes2.NoteMenuController;
import app.persist.NoteManager;
import app.preferences.GameTableViewMode;
import app.seating.SeatingScreen;
import app.seating.TableView;
import app.seating.TableViewFactory;
import app.settings2.ClientSettings;
import app.strategy.StrategyFactory;
import app.table3.DeckTypeCardImages;
import app.table3.TablePresenter;
import app.tabs.keys.ButtonSkin;
import app.ui.tournament2.TournamentWindow;
import app.ui2.SizeInfo;
import chat.ChatChannelFactories;
import definitions.ConfigDefinitions;
import handlers.ChangeHandler;
import notes.NoteController;
import notes.NotePresenter;
import notes.NoteWidget;
import notes.NoteWidgetFactory;
import R.SeatPanelBase;
import game.rules.TableEventListener;
import tableui.ExpandedState;
import timers.TimerScheduler;
import util.time.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class ScreenFactory
{
	/**
	 * Dialog sink over the component layer, returned by pickStore for non-special windows.
	 */
	private WindowRegistrar primaryStore;
	/**
	 * Window sink over the overlay, returned by pickStore when isSpecial is true.
	 */
	private WindowSink secondaryStore;
	private TableContext context;
	
	public ScreenFactory(OverlayController overlay, ComponentLayer layer, TableContext context){
		this.primaryStore = new DialogSink(layer);
		this.secondaryStore = new WindowSink(overlay);
		this.context = context;
	}
	
	public WindowRegistrar pickStore(boolean isSpecial){
		return isSpecial ? secondaryStore : primaryStore;
	}
	
	public ChatDialogPresenter createChatPresenter(SizeInfo sizeInfo, ConnectionFactory connectionFactory){
		// Wrapping comes first, so the presenter only sees the factory that applies the antispam
		// limiter when it is enabled.
		ConnectionFactory mutableFactory = withTrackers(connectionFactory, getSettings());
		ClientSettings clientSettings = context.getClientSettings();
		// Chat history size comes from client settings, and each presenter gets its own new
		// TimerScheduler.
		return new GameChatDialogPresenter(sizeInfo, mutableFactory, context, getRepository(), context.getGameModel(), context.getComponentBuilder(), clientSettings.getChatHistorySize(), new TimerScheduler());
	}

	public SeatPanelBase createPresenter(StrategyFactory factory){
		// The button skin is taken from the config's gotoLobby definition under leftSideburn.
		ButtonSkin provider = getRepository().tableDefs.userInterface.leftSideburn.gotoLobby;
		ChangeHandler strategy = factory.chooseStrategy();
		return new SeatPanelBase(provider, strategy, getProfile());
	}

	public TournamentWindow createPanel(ExpandedState state){
		return new TournamentWindow(getRepository(), getProfile(), state);
	}

	public NoteMenuController createNoteMenu(TableController2 controller){
		MenuFactory menuFactory = new MenuFactory(getRepository().tableDefs, getProfile());
		// The build result is cast, so a view mode for which the factory builds something other
		// than a ClassificationMenu fails with ClassCastException.
		ClassificationMenu cMenu = (ClassificationMenu) menuFactory.build(getDisplayFormat());
		return new NoteMenuController(controller, getServices(), cMenu, getProfile());
	}
	
	public NoteController createNoteList(int seatIndex, NotePresenter presenter){
		NoteWidgetFactory widgetFactory = new NoteWidgetFactory(getRepository(), getProfile(), seatIndex, getSettings());
		// Same cast rule as the note menu: the built widget must be a NoteWidget.
		NoteWidget noteWidget = (NoteWidget) widgetFactory.build(getDisplayFormat());
		return new NoteController(getServices(), noteWidget, getProfile(), presenter);
	}
	
	/**
	 * The context parameter shadows the field. Table definitions come from the parameter, while
	 * the component builder and animation factory come from the field's context.
	 */
	public SeatingScreen createHud(TableEventListener eventListener, TableContext context, boolean isHoldem, GameTableViewMode userFormat){
		TableViewFactory tableViewFactory = new TableViewFactory(context.getConfigDefinitions().tableDefs, isHoldem, this.getProfile(), this.getClock());
		TableView tableView = (TableView) tableViewFactory.build(userFormat);
		return new SeatingScreen(eventListener, context, tableView);
	}
	
	/**
	 * The view is fully qualified because the imported TableView is app.seating.TableView.
	 */
	public TablePresenter createCardsPresenter(app.table3.TableView view, TableEventListener eventListener, TableContext context, DeckTypeCardImages cardImages){
		return new TablePresenter(view, eventListener, context, cardImages);
	}
	
	/**
	 * These private getters look values up on the context on each call, so later changes in the
	 * context are seen.
	 */
	private ClientSettings getSettings(){
		return this.context.getClientSettings();
	}
	
	private ComponentBuilder getProfile(){
		return this.context.getComponentBuilder();
	}
	
	private NoteManager getServices(){
		return this.context.getNoteManager();
	}
	
	private ConfigDefinitions getRepository(){
		return this.context.getConfigDefinitions();
	}

	private GameTableViewMode getDisplayFormat(){
		return this.context.getPreferences().getGameTableViewMode();
	}
	
	private AnimationFactory getClock(){
		return this.context.getAnimationFactory();
	}

	private ConnectionFactory withTrackers(ConnectionFactory connectionFactory, ClientSettings settings) {
		// Each call builds a new list, so separate chat presenters never share a limiter.
		List decorators = new ArrayList();
		// With table antispam off the list stays empty, and wrap receives no decorators.
		if (settings.isTableAntispamEnabled()) {
			LoggerDelegate loggerDelegate = new LoggerDelegate(Logger2.getInstance());
			// The argument order is max politeness, block threshold, then chat cost, all in
			// milliseconds.
			PolitenessConfig config = new PolitenessConfig(
					settings.getTableAntispamMaxPoliteness(),
					settings.getTableAntispamBlockThreshold(),
					settings.getTableAntispamChatCost());
			// The limiter takes a new SystemClock and logs through a delegate over the Logger2
			// singleton.
			decorators.add(new PolitenessLimiter(new SystemClock(), config, loggerDelegate));
		}
		
		// With an empty list the factory is passed to withInterceptors without any interceptors.
		return ChatChannelFactories.withInterceptors(connectionFactory, decorators);
	}
}
