package app.table2;

import app.graphics.LayoutConstants;
import R.ActionPanel;
import R.AutoBetPanel;
import R.AutoMuckPanel;
import R.AutoPayAntesPanel;
import R.AutoPostBlindsPanel;
import R.PlayerAwayPanel;
import R.SitInOutPanel;
import R.SitOutPanel;
import R.SolneNoButton;
import R.SupervisorInfoDialog;
import R.TournamentLobbyPanel;
import app.action2.PersistableRegistry;
import app.actionpanel.ActionPanelController;
import app.actionpanel.ActionsController;
import app.actionpanel2.AutoActionPresenter;
import app.base.BaseComponent;
import app.base.WindowManager;
import app.client2.Tournament2;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;
import app.listener.ChangeListener2;
import app.listener.NoOpListener;
import app.client3.ClientContextView;
import app.connection.ConnectionFactory;
import app.frame.ComponentLayer;
import app.frame.MessageReceiver;
import app.frame.OverlayController;
import app.frame.ScaleListener;
import app.game2.TableContext;
import app.game2.TableEvent;
import app.game2.TableEventNotice;
import app.link.LinkSender;
import app.payment.BetSliderPanel;
import app.payment.PaymentPanel;
import app.payment.ReserveChipsController;
import app.rebuy.AddonDialogPresenter;
import app.rebuy.RebuyDialogPresenter;
import app.settings2.ClientSettings;
import app.strategy.StrategyFactory;
import app.table.dialog.AccountBalanceDialog;
import app.table.dialog.AutoPostAntesDialog;
import app.table.dialog.AwayDialog;
import app.table.dialog.BringInDialog;
import app.table.dialog.ButtonDialog;
import app.table.dialog.DialogPanel;
import app.table.dialog.FoldCheckDialog;
import app.table.dialog.MuckDialogPanel;
import app.table.dialog.SeatActionPanel;
import app.table.dialog.SeatGraphic;
import app.table.dialog.ShowHandPanel;
import app.table.dialog.SitInDialog;
import app.table.dialog.TournamentFinishedPanel;
import app.table3.DeckTypeCardImages;
import app.ui.navigation.NavigatorRegistry;
import app.ui2.SizeInfo;
import applet.config.LobbySettings;
import events.ValueHolder;
import focus.FocusManagement;
import focus.FocusPolicy;
import game.rules.TableEventListener;
import panels.PanelLayoutLoader;
import poker.table.TablePanel;
import table.betpanel.BetPanelController;
import ui.popup3.AlertDialogPane;
import ui.popup.PopupController;
import ui.popup.TimedPopup;
import app.dialog2.MessageDialogController;
import ui.rebuy.RebuyDialog;
import ui.tableclosed.TableClosedDialog;

import java.awt.Container;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Owns the seated player's part of a table window: the bet panel, the pre-select buttons, the
 * option checkboxes and buttons of both sideburns, the blind, ante, bring-in, away, muck and
 * fold-check dialogs, the buy-in panel, the rebuy and add-on dialogs, the dealer log and the
 * "table closed" dialog. TableController2 builds the table scene itself; this controller builds
 * the controls. It is the table view the game message handler reports to, and it tears its
 * components down when the table closes.
 */
public class TableController implements TableView, app.game2.TableEventListener, HandEventListener, ScaleListener
{
	private final OverlayController overlay;
	private final ComponentLayer layer;
	private final TableContext context;
	private final TableEventListener actions;
	private final DeckTypeCardImages cardImages;
	private final ClientContextView client;
	private final NavigatorRegistry navigator;
	private final FocusManagement focus;
	private final LinkSender links;
	private final MessageReceiver title;
	/** The chat channels of the game connection; the table chat opens its channel through them. */
	private final ConnectionFactory connections;
	/** Builds the OK action that closes the balance error dialog. */
	private final StrategyFactory strategies;

	private ScreenFactory factory;
	private WindowManager windows;
	private List components;
	/** Each control placed here with its place at zoom 1; onScaleChanged moves them with the table. */
	private Map placed;
	private double zoom = 1.0;

	private SitInOutPanel sitOutControl;
	private FoldCheckDialog foldCheckDialog;
	private MuckDialogPanel muckDialog;
	private TableClosedDialog closedDialog;
	private RebuyDialogPresenter rebuyDialog;
	private DialogPanel messageDialog;
	private TimedPopup infoPopup;
	private MessageDialogController systemMessages;
	private boolean dealing;
	/** The table's state (with its name) has arrived: the title shows it. */
	private final ChangeListener2 titleOnState = new NoOpListener()
	{
		public void onOpen()
		{
			showTitle();
		}
	};

	/**
	 * The title handler, frame, strategies, client settings, connection pool, lobby settings and
	 * persisted settings serve the window features and TableController2; the controls built here
	 * reach what they need through the table context.
	 */
	public TableController(OverlayController overlay, ComponentLayer layer, MessageReceiver title,
			FocusPolicy frame, StrategyFactory strategies, TableContext context, TableEventListener actions,
			ClientSettings settings, DeckTypeCardImages cardImages, ConnectionFactory connections,
			ClientContextView client, NavigatorRegistry navigator, FocusManagement focus,
			LobbySettings lobbySettings, PersistableRegistry registry, LinkSender links)
	{
		this.overlay = overlay;
		this.layer = layer;
		this.context = context;
		this.actions = actions;
		this.cardImages = cardImages;
		this.client = client;
		this.navigator = navigator;
		this.focus = focus;
		this.links = links;
		this.title = title;
		this.connections = connections;
		this.strategies = strategies;
		context.addListener(this);
		context.getTable().addListener((HandEventListener) this);
		context.getTable().addListener(titleOnState);
		buildControls();
		showTitle();
	}

	/**
	 * The card images TableController2 draws with; the same instance the window builder handed in.
	 */
	public DeckTypeCardImages getCardImages()
	{
		return cardImages;
	}

	private void buildControls()
	{
		components = new ArrayList();
		placed = new HashMap();
		windows = new WindowManager();
		factory = new ScreenFactory(overlay, layer, context);

		PanelLayoutLoader ui = context.getConfigDefinitions().tableDefs.userInterface;
		boolean tournament = context.isTournament();

		// bottom area: act, pre-select, draw
		// both panels lay themselves out at their own origin; the skin places them at the table
		app.menu.model.TableLayout defs = context.getConfigDefinitions().tableDefs;
		add(new BetPanelController(actions, context, this, focus), defs.betAction.position);
		add(new AutoActionPresenter(actions, context, context.getGameModel()), defs.inTurnAction.position);
		if (context.getTable().getGame().getGameState().isFiveCardDraw())
		{
			ActionsController cards = new ActionsController(ui.changeCardsActionPanel, context, actions, cardImages);
			add(cards);
			add(new ActionPanelController(ui.changeCardsActionPanel, actions, context, cards, focus));
		}

		// right sideburn: table options
		place(new AutoPostBlindsPanel(actions, context, ui.rightSideburn.autoPostBlindsCheckbox));
		place(new AutoPayAntesPanel(actions, context, ui.rightSideburn.autoPostAnteCheckbox));
		place(new SitOutPanel(this, actions, context, ui.rightSideburn.wait4BBCheckbox));
		place(new AutoBetPanel(actions, context, ui.rightSideburn.autoMuckCardsCheckbox));
		place(new AutoMuckPanel(context, ui.rightSideburn.changeSeatButton));
		place(new SupervisorInfoDialog(ui.rightSideburn.showSupervisorButton, context, this,
				context.getTableId().toString()));

		// left sideburn: player and tournament controls
		place(new PlayerAwayPanel(actions, context, ui.leftSideburn.awayCheckbox));
		sitOutControl = new SitInOutPanel(actions, context, this, ui.leftSideburn.sitOutCheckBox);
		place(sitOutControl);
		// buy chips: cash tables only (a tournament's chips come from its rebuy and add-on)
		if (!tournament)
			place(new ActionPanel(actions, context, ui.leftSideburn.cashierButton));
		place(new SolneNoButton(context, ui.leftSideburn.showSolneNo, links));
		if (tournament)
		{
			Tournament2 tour = (Tournament2) context.getTable().getGame();
			place(new TournamentLobbyPanel(context, tour, ui.leftSideburn.gotoLobby, navigator));
			rebuyDialog = new RebuyDialogPresenter(actions, tour, context);
			add(rebuyDialog);
			place(new RebuyDialog(this, context, ui.leftSideburn.rebuyButton));
			add(new AddonDialogPresenter(actions, context));
			// notices: this client eliminated (rank, prize); the tournament finished follows the dialogs
			add(new app.tournament.ui.ClientEliminatedScreen(context));
			// the break: announced between hands, then its countdown until the hands go on
			add(new app.solrinix.TimerGameView(context));
		}

		// buy-in
		add(new PaymentPanel(new BetSliderPanel(context.getComponentBuilder()), new ReserveChipsController(context), context, actions));

		// dialogs
		Image background = dialogImage();
		add(new SitInDialog(new SeatGraphic(ui.deadBlindActionPanel, background), actions, context, this, focus));
		add(new SeatActionPanel(new SeatGraphic(ui.blindsActionPanel, background), actions, context, this, focus));
		add(new AutoPostAntesDialog(new SeatGraphic(ui.anteActionPanel, background), actions, context, this, focus));
		add(new BringInDialog(new SeatGraphic(ui.bringInActionPanel, background), actions, context, this, focus));
		add(new AwayDialog(new SeatGraphic(ui.awayPanel, background), actions, context, this));
		foldCheckDialog = new FoldCheckDialog(new SeatGraphic(ui.freeToCheckPanel, background), actions, context, focus);
		add(foldCheckDialog);
		muckDialog = new MuckDialogPanel(ui.muckActionPanel, actions, context, this);
		add(muckDialog);
		add(new ShowHandPanel(new SeatGraphic(ui.idlePanel, background), actions, context, this));
		if (tournament)
		{
			add(new TournamentFinishedPanel(ui.leaveActionPanel, actions, context, this));
			// the tournament finished (winner, results): added last, it shows before the leave dialog
			add(new app.tournament.ui.TournamentFinishedScreen(context));
		}
		closedDialog = new TableClosedDialog(this, actions, context);
		add(closedDialog);
		// the table's connection lost: retry or leave, until connected again
		add(new ui.reconnect2.ReconnectDialog(actions, context));
		AlertDialogPane alert = context.getConfigDefinitions().commonDefs.generalErrorDialog;
		messageDialog = new DialogPanel(new SeatGraphic(alert, alert.title, alert.okButton, alert.message), context.getComponentBuilder());
		// a registered modal component needs its model before any other modal one shows
		messageDialog.setModel(alert("", ""));
		add(messageDialog);
		// a failed balance request (ClientUserInfo) shows the balance error; OK closes it, and the
		// panel's dispose releases the dialog's listener
		DialogPanel balanceDialog = new DialogPanel(new SeatGraphic(alert, alert.title, alert.okButton, alert.message), context.getComponentBuilder());
		AccountBalanceDialog balanceError = ButtonDialog.createBalanceErrorDialog(balanceDialog, "", "", context.getSeatInfo(), context.getResources());
		balanceError.onLoginStateChanged(strategies.createAdapter(balanceError));
		balanceError.disableRightButton();
		balanceDialog.setModel(balanceError);
		add(balanceDialog);
		// info notes close themselves after 5 s; server messages queue and show one at a time
		infoPopup = new TimedPopup(context.getConfigDefinitions(), context.getComponentBuilder());
		add(infoPopup);
		systemMessages = new MessageDialogController(true, context.getConfigDefinitions(), context.getComponentBuilder());
		add(systemMessages);

		// dealer log: 8 px narrower than the sidebar, so its scroll bar stays clear of the window's
		// 8 px resize strip at the right edge (app.frame.WindowController)
		SizeInfo logSize = new SizeInfo(LayoutConstants.SIDEBAR_SHORT_BOUNDS.width - 8, ui.additionalContentPanel.gamePlayPanel);
		// dealer log: the short top part of the sidebar, above the chat
		add(new TablePanel(context, logSize, cardImages, client.getConnection(), context.getClock(),
				(int) context.getTable().getContainerId()), LayoutConstants.SIDEBAR_SHORT_BOUNDS.getLocation());
		// table chat: the sidebar right of the table, below its short top part; 8 px narrower than
		// the sidebar, as the dealer log, so its scroll bar stays clear of the resize strip
		BaseComponent chat = factory.createChatPresenter(
				new SizeInfo(LayoutConstants.SIDEBAR_BOUNDS.width - 8, ui.additionalContentPanel.chatPanel), connections);
		add(chat, new Point(LayoutConstants.SIDEBAR_SHORT_BOUNDS.x, LayoutConstants.SIDEBAR_SHORT_BOUNDS.height));

		for (Iterator i = components.iterator(); i.hasNext(); )
			((BaseComponent) i.next()).resetState();
	}

	private Image dialogImage()
	{
		return context.getConfigDefinitions().skin.dialog.background.image;
	}

	/**
	 * Modal components go on the glass pane, the others on the layered pane, as in TableController2.
	 */
	private void add(BaseComponent component)
	{
		// the seat dialogs are sized from their skin at the origin: they open where the table's dialogs do
		if (component.isModal() && component.getWindow().getContainer().getLocation().equals(new java.awt.Point()))
			placed.put(component.getWindow().getContainer(), context.getConfigDefinitions().tableDefs.defaultDialog.position);
		if (placed.containsKey(component.getWindow().getContainer()))
			place(component.getWindow().getContainer(), (Point) placed.get(component.getWindow().getContainer()));
		windows.register(component, factory.pickStore(component.isModal()));
		components.add(component);
	}

	private void add(BaseComponent component, Point position)
	{
		placed.put(component.getWindow().getContainer(), position);
		add(component);
	}

	/**
	 * A control that took its place from the skin: that place is its place at zoom 1.
	 */
	private void place(BaseComponent component)
	{
		add(component, component.getWindow().getContainer().getLocation());
	}

	/**
	 * On the table a control's place scales with the zoom, and a control that fits the table at
	 * zoom 1 stays inside the smaller table (its own size does not scale); the sidebar right of
	 * the table keeps its height and moves sideways as the table widens.
	 */
	private void place(Container container, Point position)
	{
		int width = LayoutConstants.WINDOW_BOUNDS_ALT.width;
		int height = LayoutConstants.WINDOW_BOUNDS_ALT.height;
		if (position.x < width)
			container.setLocation(
				(int) Math.min(position.x * zoom, Math.max(position.x, width - container.getWidth()) - width * (1 - zoom)),
				(int) Math.min(position.y * zoom, Math.max(position.y, height - container.getHeight()) - height * (1 - zoom)));
		else
			container.setLocation(position.x + (int) Math.round(width * zoom) - width, position.y);
	}

	/**
	 * The window's zoom (a drag of its corner, or the saved zoom it opens at): the controls placed
	 * here follow the table.
	 */
	public void onScaleChanged(double scale)
	{
		zoom = scale;
		for (Iterator i = placed.entrySet().iterator(); i.hasNext(); )
		{
			Map.Entry entry = (Map.Entry) i.next();
			place((Container) entry.getKey(), (Point) entry.getValue());
		}
	}

	private void dispose()
	{
		context.removeListener(this);
		context.getTable().removeListener((HandEventListener) this);
		context.getTable().removeListener(titleOnState);
		if (components != null)
			for (Iterator i = components.iterator(); i.hasNext(); )
				((BaseComponent) i.next()).dispose();
		components = null;
		windows.clear();
	}

	public void onFocus(TableEventNotice notice)
	{
		if (TableEvent.TABLE_CLOSED.equals(notice.getEvent()))
			dispose();
		else if (TableEvent.TABLE_IS_CHANGING.equals(notice.getEvent()))
			removeControls();
		else if (TableEvent.TABLE_CHANGED.equals(notice.getEvent()))
		{
			// the window moved to another table (tournament move): the controls are built for it
			context.getTable().addListener((HandEventListener) this);
			context.getTable().addListener(titleOnState);
			buildControls();
			showTitle();
		}
	}

	/**
	 * The controls of the table the window leaves: disposed and taken off both panes, as
	 * TableController2 takes off its scene; the panes themselves stay.
	 */
	private void removeControls()
	{
		context.getTable().removeListener((HandEventListener) this);
		context.getTable().removeListener(titleOnState);
		for (Iterator i = components.iterator(); i.hasNext(); )
		{
			BaseComponent component = (BaseComponent) i.next();
			component.dispose();
			if (component.isModal())
				overlay.removeComponent(component.getWindow().getContainer());
			else
				layer.remove(component.getWindow().getContainer());
		}
	}

	/**
	 * The table's name comes with the table state, after the window is built: the title follows
	 * when the table opens, when its state arrives and at each new hand.
	 */
	public void onEvent(HandEvent event)
	{
		if (event.getType() == HandEventType.OPENED || event.getType() == HandEventType.STARTING_NEW_HAND)
			showTitle();
	}

	private void showTitle()
	{
		title.sendMessage(context.getTable().getTableName());
	}

	/**
	 * True while the sit-out checkbox is showing, i.e. the player could still sit out instead of
	 * leaving.
	 */
	public boolean isSitOutEnabled()
	{
		return sitOutControl.getWindow().getContainer().isVisible();
	}

	/**
	 * Closing a tournament table while seated: the tournament lobby is brought up, since leaving
	 * the table does not leave the tournament.
	 */
	public void onGameStarted(Tournament2 tournament)
	{
		navigator.navigate(tournament.getSeating());
	}

	public void showHeaderInfo()
	{
		closedDialog.setEnabled(true);
	}

	public void hideHeaderInfo()
	{
		closedDialog.setEnabled(false);
	}

	/**
	 * Asks for a rebuy for this tournament: the action of the break add-on action panel (tableui2.TableView).
	 */
	public void requestRebuy()
	{
		actions.requestRebuy(((Tournament2) context.getTable().getGame()).getSeating());
	}

	/**
	 * The rebuy button shows the rebuy offer, or hides it when it is showing.
	 */
	public void toggleSitOutControl()
	{
		if (rebuyDialog.getWindow().getContainer().isVisible())
			rebuyDialog.getStateProvider().unregister();
		else
			rebuyDialog.getStateProvider().showOffer();
	}

	/**
	 * Folding while checking is free: the fold-check warning is shown instead of the fold.
	 */
	public void resetTable()
	{
		foldCheckDialog.show2();
	}

	public void onDealStart()
	{
		dealing = true;
		overlay.hide();
	}

	public void onDealEnd()
	{
		dealing = false;
		overlay.show();
	}

	/**
	 * A dialog that opens closes the message dialog, so only one modal dialog is up at a time.
	 */
	public void clearBoard()
	{
		messageDialog.setEnabled(false);
	}

	public void showMessage(String message)
	{
		PopupController popup = (PopupController) infoPopup.getStateProvider();
		popup.setText(message);
		popup.show();
	}

	/**
	 * Shows a notice for this player: every caller passes a message text (chips added after the
	 * hand, hand-by-hand play, reserve-chips results), not a seat index.
	 */
	public void setSeatActive(String aseat, boolean status)
	{
		showMessage(aseat);
	}

	public void showResults()
	{
		// a new hand ends the last hand's fold warning (its Fold would act in the new hand); the
		// show-or-muck question that waited behind it is shown once the window manager hears the
		// warning hidden, and then closes again unless its option still stands. The dialog layer is
		// repainted, not shown: a shown glass pane would take every click off the table
		foldCheckDialog.setEnabled(false);
		java.awt.EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				muckDialog.resetState();
			}
		});
		overlay.repaintPanel();
	}

	public void showPlayerAction(String player, String action)
	{
		showAlert(player, action);
	}

	public void showChat(String player, String text)
	{
		showAlert(player, text);
	}

	public void showAlert(String title, String detail)
	{
		messageDialog.setModel(alert(title, detail));
		messageDialog.setEnabled(true);
	}

	/**
	 * The table's alert has one button (OK), which closes it: its skin has no right button.
	 */
	private ButtonDialog alert(String title, String detail)
	{
		ButtonDialog alert = (ButtonDialog) ButtonDialog.create(messageDialog, title, detail, context.getResources());
		alert.onLoginStateChanged(strategies.createAdapter(alert));
		alert.disableRightButton();
		return alert;
	}

	public void hideTable()
	{
		for (Iterator i = components.iterator(); i.hasNext(); )
			((BaseComponent) i.next()).setEnabled(false);
		overlay.hide();
	}

	public void showDialog(ValueHolder content)
	{
		systemMessages.getStateProvider().enqueue(content);
	}
}
