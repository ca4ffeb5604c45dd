/*
 * Builds the registration event for a tournament and an invitation code.
 */
package register.requests;

import messaging.BaseEvent;

import tournament.model.TournamentInfo;

public interface RegisterRequestFactory {
	
	BaseEvent createRequest(TournamentInfo tInfo, String inviCode);
}
