package waitinglist;

import app.client2.LobbyModels;
import app.lobby3.LobbyRowId;
import app.model.snapshot.ModelConverter;
import app.model.snapshot.ModelHolder;
import app.model2.DynamicState;
import app.model2.StaticState;
import game.rules.BettingType;
import messages3.PlayersAddedMessage;
import messages3.PlayersRemovedMessage;
import messages3.StateIndicationMessage;
import messaging.EventListener2;

import java.util.ArrayList;

/**
 * Keeps the display model of the subscribed sit-and-go waiting list (the players, levels and
 * prizes tabs of the lobby) up to date from the waiting list's messages, which CalneZoSession posts
 * under SessionId.waitingList(): the full state on joining, then players added and removed.
 */
public class WaitingListModelUpdater implements EventListener2 {

	private final ModelHolder model;
	private final LobbyModels lobby;

	public WaitingListModelUpdater(ModelHolder model, LobbyModels lobby) {
		this.model = model;
		this.lobby = lobby;
	}

	public void onStateIndication(StateIndicationMessage state) {
		DynamicState dynamic = state.getDynamicState();
		StaticState list = state.getStaticState();
		model.update(list.snGId.longValue(), ModelConverter.convertItems(dynamic.getRegisteredPlayers()),
				ModelConverter.convertState(list.getLevelStructure()),
				// The prizes are optional in the state; without them the prizes tab stays empty.
				// They are in the money type and currency of the waiting list's own lobby row.
				ModelConverter.convertTeams(list.getPrizes() == null ? new ArrayList() : list.getPrizes(),
						lobby.getLobbyModel().findRow(new LobbyRowId(list.snGId.longValue())).toCreditsBuilder()),
				BettingType.fromSngIndex(list.getBettingType().getValue()));
	}

	public void onPlayersAdded(PlayersAddedMessage added) {
		model.addItems(ModelConverter.convertItems(added.getNewPlayers()));
	}

	public void onPlayersRemoved(PlayersRemovedMessage removed) {
		model.removeItems(ModelConverter.convertItems(removed.getRemovedPlayers()));
	}
}
