package app.activity2;

import app.game2.TableContext;
import app.listener.ChangeListener2;
import focus.FocusPolicy;
import sound.ConditionalSoundPlayer;
import sound.SoundPlayer;

//////////////////////////////////////////////////////////////////////////////
// CLASS:          ActivityRegistration
// EXT:            -
// IMPL:           -
//
/// Registers a listener on the table that plays sounds for table actions
/// and for the user's turn.
//////////////////////////////////////////////////////////////////////////////
public class ActivityRegistration {
	// Globals
	final SoundPlayer soundPlayer;
	private final TableContext game;
	private final ChangeListener2 listener;
	ConditionalSoundPlayer actionSoundPlayer;
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:      ActivityRegistration()
	// SCOPE:         public
	// 
	//
	/// Constructor. Creates the sound players and registers the listener.
	/// param:   focusPolicy<FocusPolicy>
	///          The FocusPolicy used by the conditional sound player.
	/// param:   game<TableContext>
	///          The TableContext of this window.
	//////////////////////////////////////////////////////////////////////////
	public ActivityRegistration( FocusPolicy focusPolicy, TableContext game ) {
		// soundPlayer is used directly for turn and result sounds. Action sounds go through
		// actionSoundPlayer, which wraps the same player together with the focus policy.
		soundPlayer = game.getSoundPlayer();
		actionSoundPlayer = new ConditionalSoundPlayer( soundPlayer, focusPolicy );
		this.game = game;
		// The observer reads soundPlayer and actionSoundPlayer from this object, so both are set before
		// it is created. register runs last, after game is set.
		listener = new ActivityObserver( this );
		register();
	} // ActivityRegistration()
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:      dispose()
	// SCOPE:         public
	// 
	//
	/// Removes the listener from the table.
	//////////////////////////////////////////////////////////////////////////
	public void dispose() {
		// Without this call the listener stays on the table and sounds keep playing.
		unregister();
	} // dispose()
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:      register()
	// SCOPE:         private
	// 
	//
	/// Adds the listener to the table.
	//////////////////////////////////////////////////////////////////////////
	private void register() {
		game.getTable().addListener( listener );
	} 
	//////////////////////////////////////////////////////////////////////////
	// FUNCTION:      unregister()
	// SCOPE:         private
	// 
	//
	/// Removes the listener from the table.
	//////////////////////////////////////////////////////////////////////////
	private void unregister() {
		// Removes the same instance that register added.
		game.getTable().removeListener( listener );
	}
} // ActivityRegistration
