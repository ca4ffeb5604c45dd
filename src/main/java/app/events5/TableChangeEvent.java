/*
 * Reports a registration state change for one tournament key, holding the state before and after
 * the change. The key and both states are set once in the constructor and are only read
 * afterwards.
 */
package app.events5;

import app.client2.RegistrationState;
import tournament.model.TournamentKey;

public class TableChangeEvent {

	private TournamentKey tournamentKey;
	private final RegistrationState oldValue;
	private final RegistrationState newValue;

	public TableChangeEvent(TournamentKey tournamentKey, RegistrationState oldValue,
			RegistrationState newValue) {
		this.tournamentKey = tournamentKey;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public TournamentKey getTournamentKey() {
		return tournamentKey;
	}

	public RegistrationState getOldValue() {
		return oldValue;
	}

	public RegistrationState getNewValue() {
		return newValue;
	}
}
