package app.activity2;

import app.betting.BettingAction;
import app.client2.Player;
import app.i18n.Credits;
import app.listener.NoOpListener;
import sound.SoundEffect;

//////////////////////////////////////////////////////////////////////////////
// CLASS:          ActivityObserver
// EXT:            NoOpListener
// IMPL:           -
//
/// A listener created for use with the ActivityRegistration class.
//////////////////////////////////////////////////////////////////////////////
class ActivityObserver extends NoOpListener {
	// Globals
	final ActivityRegistration owner;
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:      ActivityObserver()
	// SCOPE:         package
	// 
	//
	/// Constructor.
	//////////////////////////////////////////////////////////////////////////
	ActivityObserver( ActivityRegistration owner ) {
		this.owner = owner;
	} // ActivityObserver()
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:      onTurnToAct()
	// SCOPE:         public
	// 
	//
	/// Plays the sound effect telling the user it's their turn.
	//////////////////////////////////////////////////////////////////////////
	@Override
	public void onTurnToAct() {
		// The turn, win-pot and wake-up sounds use soundPlayer, not the focus-aware actionSoundPlayer.
		owner.soundPlayer.playIfEnabled( SoundEffect.YOUR_TURN );
	} // onTurnToAct()
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:      onPotWon()
	// SCOPE:         public
	// 
	//
	/// Plays the win pot sound effect.
	//////////////////////////////////////////////////////////////////////////
	@Override
	public void onPotWon() {
		owner.soundPlayer.playIfEnabled( SoundEffect.WIN_POT );
	} // onPotWon()
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:      onHide()
	// SCOPE:         public
	// 
	//
	/// Plays the wake up sound effect right away.
	//////////////////////////////////////////////////////////////////////////
	@Override
	public void onHide() {
		// Uses playNow, unlike the other sounds, which use playIfEnabled.
		owner.soundPlayer.playNow( SoundEffect.WAKE_UP );
	} // onHide()
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:		  onBlindsPosted
	// SCOPE:			  public
	//
	// /
	/// Plays the bet sound effect.
	/// param:   player<Player>
	/// param:   amount<Credits>
	/// param:   allIn<boolean>
	/// param:   smallBlind<boolean>
	//////////////////////////////////////////////////////////////////////////
	@Override
	public void onBlindsPosted( Player player, Credits amount, boolean allIn, boolean smallBlind ) {
		// Always plays BET, whatever the arguments.
		owner.actionSoundPlayer.playIfEnabled( SoundEffect.BET );
	} // onBlindsPosted()
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:		  onBringInPosted
	// SCOPE:			  public
	//
	// /
	/// Plays the bet sound effect if posted is set, else the raise sound effect.
	/// param:   player<Player>
	/// param:   amount<Credits>
	/// param:   posted<boolean>
	/// param:   allIn<boolean>
	//////////////////////////////////////////////////////////////////////////
	@Override
	public void onBringInPosted( Player player, Credits amount, boolean posted, boolean allIn ) {
		// Only posted chooses the sound. player, amount and allIn are not read.
		if( posted ) {
			owner.actionSoundPlayer.playIfEnabled( SoundEffect.BET );
		}
		else {
			owner.actionSoundPlayer.playIfEnabled( SoundEffect.RAISE );
		}
	} // onBringInPosted()
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:		  onPlayerAction
	// SCOPE:           public
	//
	// /
	/// Plays the sound corresponding to the betting action's type.
	/// param:   player<Player>
	/// param:   action<BettingAction>
	//////////////////////////////////////////////////////////////////////////
	@Override
	public void onPlayerAction( Player player, BettingAction action ) {
		switch( action.getActionType() ) {
			case ACTIVITY_FOLD:
				owner.actionSoundPlayer.playIfEnabled( SoundEffect.FOLD );
				break;
			case ACTIVITY_RAISE:
				owner.actionSoundPlayer.playIfEnabled( SoundEffect.RAISE );
				break;
			case ACTIVITY_BET:
			// Bet and call share the BET sound.
			case ACTIVITY_CALL:
				owner.actionSoundPlayer.playIfEnabled( SoundEffect.BET );
				break;
			case ACTIVITY_CHECK:
				owner.actionSoundPlayer.playIfEnabled( SoundEffect.CHECK );
				break;
			// Any other action type plays nothing.
			default:
				break;
		}
	} // onPlayerAction()
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:		  onPlayerMucked
	// SCOPE:           public
	//
	// /
	/// Plays the fold sound effect.
	/// param:   player<Player>
	//////////////////////////////////////////////////////////////////////////
	@Override
	public void onPlayerMucked( Player player ) {
		// Always plays FOLD, whatever the player.
		owner.actionSoundPlayer.playIfEnabled( SoundEffect.FOLD );
	} // onPlayerMucked()
} // ActivityObserver
