/*
 * Reacts to registration state changes on tournament tables by posting requests on the event bus.
 * A move from REGISTER_PENDING to REGISTERED posts a PricedItem carrying the key value and the
 * scheduled start time. A move from UNREGISTER_PENDING to UNREGISTERED posts a SessionToken
 * carrying only the key value. Both go to the same SessionId destination, and every other
 * transition is ignored.
 */
package app.registration3;

import messaging.EventBus;

import app.sessions.SessionId;

import app.client2.LobbyModel;
import app.client2.RegistrationState;

import app.payment2.PricedItem;
import app.payment2.SessionToken;

import tournament.model.TournamentKey;

import app.events5.TableEventListener;
import app.events5.TableChangeEvent;

import time.Timestamp;

public class RegistrationStateHandler implements TableEventListener {

    private final LobbyModel model;
    private final EventBus eventBus;

    public RegistrationStateHandler(LobbyModel aModel, EventBus anEventBus) {
        this.model = aModel;
        this.eventBus = anEventBus;
    }

    @Override
    public void onEvent(TableChangeEvent event) {
        TournamentKey key = event.getTournamentKey();

        // The two checks exclude each other because they need different old states, so at most one
        // request is posted per event.
        if (isRegisterPending(event)) {
            // A scheduled row must exist for this key; its start time goes into the registration
            // request.
            Timestamp registerTime = model.findScheduledRowForPlayer(key).getStartTime();
            PricedItem register = new PricedItem(key.getValue(), registerTime);
            eventBus.post(SessionId.indiaUpboundDataAdapter(), register);

        } else if (isUnregisterPending(event)) {
            SessionToken request = new SessionToken(key.getValue());
            eventBus.post(SessionId.indiaUpboundDataAdapter(), request);
        }
    }

    private boolean isRegisterPending(TableChangeEvent event) {
        RegistrationState oldState = event.getOldValue();
        RegistrationState newState = event.getNewValue();

        // Calls equals on the old value, so events reaching this listener must carry a non-null
        // old state.
        return oldState.equals(RegistrationState.REGISTER_PENDING) && (newState.equals(RegistrationState.REGISTERED));
    }

    private boolean isUnregisterPending(TableChangeEvent event) {
        RegistrationState oldState = event.getOldValue();
        RegistrationState newState = event.getNewValue();

        return oldState.equals(RegistrationState.UNREGISTER_PENDING) && (newState.equals(RegistrationState.UNREGISTERED));
    }
}
