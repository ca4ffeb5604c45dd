/*
 * Tracks whether the client may rebuy in a tournament and what the rebuy button should say. On
 * construction it subscribes to the table's client info, the table, the tournament and the
 * tournament's rebuy policy, but only when the tournament accepts the table through registerTable.
 * Seat changes and reset run refresh, which checks for a non-empty rebuy policy and a seated
 * client before calling updateRebuy; rebuy-policy events and three tournament events call
 * updateRebuy directly. A hand event saying the table can only be closed removes the listeners
 * again.
 */
package ui.rebuy;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.Table;
import app.client2.Tournament2;
import app.game2.TableContext;
import app.events5.GameEventListener;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;
import lingo.Message;
import lingo.TranslationKey;
import game.rules.AddonEvent;
import game.rules.AddonListener;
import game.rules.RebuyInfo;

public class RebuyPanel extends BaseController
								implements
												TournamentEventListener,
												HandEventListener,
												GameEventListener,
												AddonListener {
	/* ----------------------------------------------- *\
	|						GLOBALS						|
	\* ----------------------------------------------- */
	private String caption;
	/**
	 * Read by the owning dialog as the button's enabled flag; starts true.
	 */
	private boolean visible;
	/**
	 * Starts false, so nothing is offered until refresh or updateRebuy has run.
	 */
	private boolean rebuyAllowed;
	/**
	 * The tournament resolved from the table in subscribe, kept so unsubscribe can detach from it
	 * and its rebuy policy.
	 */
	private Tournament2 bar;
	private TableContext context;
	private GameModel model;
	/* ----------------------------------------------- *\
	|						REBUYPANEL()				|
	\* ----------------------------------------------- */
	public RebuyPanel( VisibilityListener listener, String caption,
										TableContext context ) {
		super( listener, context.getResources() );
		this.caption = caption;
		this.context = context;
		visible = true;
		rebuyAllowed = false;
		setModel( context.getGameModel() );
		subscribe();
	}
	/* ----------------------------------------------- *\
	|					SETGAMEMODEL()					|
	\* ----------------------------------------------- */
	private void setModel( GameModel m ) {
		model = m;
	}
	/* ----------------------------------------------- *\
	|					SUBSCRIBE()						|
	\* ----------------------------------------------- */
	void subscribe() {
		Table table = context.getTable();
		// The table's game must be a Tournament2, or this cast throws ClassCastException.
		bar = (Tournament2)table.getGame();
		// Listeners are added only when registerTable returns true; otherwise no events reach this
		// panel.
		if( bar.registerTable(table) ) {
			ClientInfo clientInfo = table.getDeckState();
			clientInfo.addListener( this );
			table.addListener( this );
			bar.addListener( this);
			bar.getRebuyPolicy().addListener( this );
		}
	}
	/* ----------------------------------------------- *\
	|					UNSUBSCRIBE()					|
	\* ----------------------------------------------- */
	void unsubscribe() {
		bar.removeListener( this );
		bar.getRebuyPolicy().removeListener( this );
		// The table is fetched again from the context rather than kept in a field.
		Table table = context.getTable();
		table.removeListener( this );
		ClientInfo clientInfo = table.getDeckState();
		clientInfo.removeListener( this );
	 }
	/* ----------------------------------------------- *\
	|						RESET()						|
	\* ----------------------------------------------- */
	@Override
	public void reset(){
		refresh();
	}
	/* ----------------------------------------------- *\
	|						GETVISIBLE()				|
	\* ----------------------------------------------- */
	public boolean getVisible() {
		return visible;
	}
	/* ----------------------------------------------- *\
	|						SETVISIBLE()				|
	\* ----------------------------------------------- */
	public void setVisible( boolean v ) {
		// Both setters call onActivate right after storing the value, so each of updateRebuy's
		// several setVisible and setCaption calls triggers it.
		visible = v;
		onActivate();
	}
	/* ----------------------------------------------- *\
	|						GETREBUYALLOWED()			|
	\* ----------------------------------------------- */
	public boolean getRebuyAllowed() {
		return rebuyAllowed;
	}
	/* ----------------------------------------------- *\
	|						GETCAPTION()				|
	\* ----------------------------------------------- */
	public String getCaption() {
		return caption;
	}
	/* ----------------------------------------------- *\
	|						SETCAPTION()				|
	\* ----------------------------------------------- */
	public void setCaption( String caption ) {
		this.caption = caption;
		onActivate();
	}
	/* ----------------------------------------------- *\
	|						UPDATEREBUY()				|
	\* ----------------------------------------------- */
	void updateRebuy() {
		Table table = context.getTable();
		// This local shadows the bar field and reads the game afresh from the table.
		Tournament2 bar = (Tournament2)table.getGame();
		RebuyInfo rebuyPolicy = bar.getRebuyPolicy();
		// Rebuy is allowed only when the policy has rebuys left and registerTable, called again
		// here, returns true.
		rebuyAllowed = rebuyPolicy.hasRebuysLeft() &&
									bar.registerTable( table );
		int rebuysLeft;
		// A -1 from the policy means no limit and is kept as is; otherwise addons taken are
		// subtracted, so 3 rebuys left and 1 addon taken gives 2.
		if( rebuyPolicy.getRebuysLeft() != -1 ) {
			rebuysLeft = rebuyPolicy.getRebuysLeft() - bar.getAddonsTaken();
		}
		else {
			rebuysLeft = -1;
		}
		boolean rebuyOnly = rebuyPolicy.isPeriodStarted();
		boolean addonOnly = rebuyPolicy.isPeriodEnded();
		boolean waiting = bar.isRebuyWaiting();
		// Once the period has ended the ended caption shows and visible goes false; otherwise
		// visible is set true and cleared again unless the period has started with no response
		// pending. Started, not waiting, count 2 gives the numbered caption and stays visible;
		// count 0 gives the none-left caption and hides; a count below -1 matches no branch,
		// keeping the old caption with visible true; a pending response hides without changing the
		// caption.
		if( addonOnly ) {
			setCaption( translate(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_REBUY_ENDED_CAPTION).format() );
			setVisible( false );
		}
		else {
			setVisible( true );
			if (rebuyOnly) {
				if( waiting ) {
					setVisible( false );
				}
				else if (rebuysLeft == -1) {
					setCaption( translate(
										TranslationKey.TABLE_DIALOGS_ACTIONPANEL_REBUY_UNLIMITED_CAPTION).format() );
				}
				else if( rebuysLeft == 0 ) {
					setCaption( translate(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_REBUY_NONE_LEFT_CAPTION ).format() );
					setVisible( false );
				}
				else if( rebuysLeft > 0 ) {
					Message caption = translate(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_REBUY_CAPTION );
					// The message is copied before the count is added, so addParam works on the
					// copy rather than on the object translate returned.
					caption = caption.copy();
					caption.addParam( String.valueOf(rebuysLeft) );
					setCaption( caption.format() );
				}
			}
			else {
				setVisible( false );
			}
		}
		// The controls' active state follows rebuyAllowed, not visible.
		boolean enableButtons = rebuyAllowed;
		setActive3( enableButtons );
	}
	/* ----------------------------------------------- *\
	|						REFRESH()					|
	\* ----------------------------------------------- */
	private void refresh() {
		// If rebuy is allowed AND you are seated...
		Table table = context.getTable();
		// The rebuy policy is read fresh from the table's tournament on every refresh.
		RebuyInfo rebuyPolicy = ((Tournament2)table.getGame()).getRebuyPolicy();
		ClientInfo ci = table.getDeckState();
		// This sets the field. If the policy is EMPTY or the client is not seated, the
		// controls are disabled and the field becomes false.
		rebuyAllowed = ! rebuyPolicy.equals( RebuyInfo.EMPTY ) && ci.isSeated();
		// Enable or disable the REBUY controls.
		setActive3( rebuyAllowed );
		// If your Rebuy is allowed, update the REBUY button.
		if( rebuyAllowed ) {
			// updateRebuy then recomputes rebuyAllowed with its own test, so a true value set just
			// above can end up false.
			updateRebuy();
		}
	}
	/* ----------------------------------------------- *\
	|						ONEVENT()					|
	\* ----------------------------------------------- */
	public void onEvent( PlayerEvent e ) {
		PlayerEventType type = e.getType();
		// Only CLIENT_SEAT_INDEX matters; other player event types are ignored.
		if( type == PlayerEventType.CLIENT_SEAT_INDEX ) {
			refresh(); // The client's seat index changed.
		}
	}
	/* ----------------------------------------------- *\
	|						ONADDONEVENT()				|
	\* ----------------------------------------------- */
	public void onAddonEvent( AddonEvent e ) {
		// Every addon event, whatever its content, recomputes the rebuy state.
		updateRebuy();
	}
	/* ----------------------------------------------- *\
	|						ONEVENT()					|
	\* ----------------------------------------------- */
	public void onEvent( TournamentEvent e ) {
		// Only these three tournament events trigger a recompute; at the finish the client has no
		// active table any more (registerTable false), so no rebuy is offered.
		if( e.getType() == TournamentEventType.REBUY_WAITING_FOR_RESPONSE || 
											e.getType() == TournamentEventType.TOURNAMENT_STARTED ||
											e.getType() == TournamentEventType.TOURNAMENT_FINISHED ) {
			updateRebuy();
		}
	}
	/* ----------------------------------------------- *\
	|						ONEVENT()					|
	\* ----------------------------------------------- */
	public void onEvent( HandEvent e ) {
		// Detaches from all four sources; this panel does not call subscribe again itself.
		if( e.getType() == HandEventType.CAN_ONLY_BE_CLOSED_STATUS ) {
			unsubscribe();
		}
	}
}
