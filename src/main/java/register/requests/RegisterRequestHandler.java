/*
 * Turns tournament info into a registration event. It returns an EmptyEvent when the user's
 * periodic limit is reached; otherwise it builds a scheduled or sit-and-go request, chosen by the
 * info's own type checks.
 */
package register.requests;

import app.client2.GameModel;
import app.log.Logger2;
import app.payment2.ScheduledRegisterRequest;
import app.payment2.SitAndGoRegisterRequest;
import common.Assert;
import tournament.model.ScheduledInfo;
import tournament.model.SitAndGoInfo;
import tournament.model.TournamentInfo;

import messaging.BaseEvent;
import app.events.EmptyEvent;

public class RegisterRequestHandler implements RegisterRequestFactory {

	private final Logger2 logger= Logger2.getInstance();
	private GameModel gameModel;

	public RegisterRequestHandler(GameModel gameModel) {
		this.gameModel= gameModel;
	}

	public BaseEvent createRequest(TournamentInfo info,
			String inviCode) {
		// The limit check runs first, so a blocked user gets an EmptyEvent whatever the tournament
		// kind.
		if (gameModel.getClientUserInfo().isPeriodicLimitReached()) {
			logger.debug(this, "Denying register request since the periodic based time limit has been reached");
			return new EmptyEvent();
		}
		// The casts rely on isScheduled and isSitAndGo matching the runtime subclass; a mismatch
		// throws ClassCastException. Both request types carry the ticket flag and the invitation
		// code.
		if (info.isScheduled()) {
			String code= ((ScheduledInfo) info).getTournamentCode();
			return new ScheduledRegisterRequest(code, info.hasTicket(), inviCode);
		} else if (info.isSitAndGo()) {
			long id= ((SitAndGoInfo) info).getTournamentId();
			boolean featured= info.hasTicket();
			return new SitAndGoRegisterRequest(id, featured, inviCode);
		} else {
			Assert.fail("BuinOptions that is neither a scheduled tournament or sit and go waitinglist");
		}
		// Reached only when neither kind applies and Assert.fail returns.
		return new EmptyEvent();
	}
}
