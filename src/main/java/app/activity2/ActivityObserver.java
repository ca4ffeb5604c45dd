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
	// FUNCTION:      onAttach()
	// SCOPE:         public
	// 
	//
	/// Plays the sound effect telling the user it's their turn.
	//////////////////////////////////////////////////////////////////////////
	@Override
	public void onAttach() {
		// The turn, win-pot and wake-up sounds use notifier, not the focus-aware actionSender.
		owner.notifier.playIfEnabled( SoundEffect.YOUR_TURN );
	} // onAttach()
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:      onDisable()
	// SCOPE:         public
	// 
	//
	/// Plays the win pot sound effect.
	//////////////////////////////////////////////////////////////////////////
	@Override
	public void onDisable() {
		owner.notifier.playIfEnabled( SoundEffect.WIN_POT );
	} // onDisable()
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
		owner.notifier.playNow( SoundEffect.WAKE_UP );
	} // onHide()
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:		  onFlagged
	// SCOPE:			  public
	//
	// /
	/// Plays the bet sound effect.
	/// param:   p<Player>
	/// param:   c<Credits>
	/// param:   b<boolean>
	/// param:   b2<boolean>
	//////////////////////////////////////////////////////////////////////////
	@Override
	public void onFlagged( Player p, Credits c, boolean b, boolean b2 ) {
		// Always plays BET, whatever the arguments.
		owner.actionSender.playIfEnabled( SoundEffect.BET );
	} // onFlagged()
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:		  onItemFlagsCleared
	// SCOPE:			  public
	//
	// /
	/// Plays the bet sound effect if b is set, else the raise sound effect.
	/// param:   p<Player>
	/// param:   c<Credits>
	/// param:   b<boolean>
	/// param:   b2<boolean>
	//////////////////////////////////////////////////////////////////////////
	@Override
	public void onItemFlagsCleared( Player p, Credits c, boolean b, boolean b2 ) {
		// Only b chooses the sound. p, c and b2 are not read.
		if( b ) {
			owner.actionSender.playIfEnabled( SoundEffect.BET );
		}
		else {
			owner.actionSender.playIfEnabled( SoundEffect.RAISE );
		}
	} // onItemFlagsCleared()
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:		  onItemBound
	// SCOPE:           public
	//
	// /
	/// Plays the sound corresponding to the betting action's type.
	/// param:   p<Player>
	/// param:   b<BettingAction>
	//////////////////////////////////////////////////////////////////////////
	@Override
	public void onItemBound( Player p, BettingAction b ) {
		switch( b.getActionType() ) {
			case ACTIVITY_FOLD:
				owner.actionSender.playIfEnabled( SoundEffect.FOLD );
				break;
			case ACTIVITY_RAISE:
				owner.actionSender.playIfEnabled( SoundEffect.RAISE );
				break;
			case ACTIVITY_BET:
			// Bet and call share the BET sound.
			case ACTIVITY_CALL:
				owner.actionSender.playIfEnabled( SoundEffect.BET );
				break;
			case ACTIVITY_CHECK:
				owner.actionSender.playIfEnabled( SoundEffect.CHECK );
				break;
			// Any other action type plays nothing.
			default:
				break;
		}
	} // onItemBound()
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:		  onItemAdded
	// SCOPE:           public
	//
	// /
	/// Plays the fold sound effect.
	/// param:   p<Player>
	//////////////////////////////////////////////////////////////////////////
	@Override
	public void onItemAdded( Player p ) {
		// Always plays FOLD, whatever the player.
		owner.actionSender.playIfEnabled( SoundEffect.FOLD );
	} // onItemAdded()
} // ActivityObserver
