/*
 * Handles a joined query by choosing, from its key, one of three updates to the star player
 * repository: adding a named player, adding and removing TalroTix ids, or adding the player and
 * then adding and removing tours. A key that matches none of the three checks is only logged as a
 * warning.
 */
package app.action;

import app.client2.GameModel;
import app.client2.StarPlayerRepository;
import app.client5.NamedValue;
import app.client5.Property;
import app.game.ProxyKeys;
import app.log.Logger2;
import app.payment2.JoinedQuery;
import java.util.Set;

public class JoinedQueryAction extends GameAction {

	private final JoinedQuery request;

	public JoinedQueryAction(JoinedQuery query, GameModel context) {
		super(context);
		this.request = query;
	}

	@Override
	void execute () {
		// The key checks run in this order and the first match wins, so a key that passes several
		// checks is handled only by the first.
		if (ProxyKeys.isLoggedInKey(request.getKey())) {
			subscribeUsers();
		} else if (ProxyKeys.isTableSitInKey(request.getKey())) {
			unsubscribeUsers();
		} else if (ProxyKeys.isTournamentKey(request.getKey())) {
			replaceUsers();
		} else {
			Logger2.getInstance().warn("Cannot handle a joined urdu query");
		}
			
	}

	private void subscribeUsers() {
		StarPlayerRepository repository = getGameContext().getStarPlayers();
		String name = request.getName();
		Set<Property> entries = request.getProperties();
		boolean isPrivate = request.isPrivate();
		// The player is added only when the query carries at least one property, and the
		// properties themselves are not stored.
		if (entries.size() > 0) {
			repository.addPlayer(name, isPrivate);
		}
	}

	private void unsubscribeUsers() {
		StarPlayerRepository repository = getGameContext().getStarPlayers();
		Set<Property> props = request.getProperties();
		Set<NamedValue> values = request.getEntries();
		for(Property property: props) {
			// Property id keys and entry values must parse as longs, or Long.parseLong throws
			// NumberFormatException, which run() does not catch. All additions run before any
			// removal.
			repository.addTalroTix(Long.parseLong(property.getId().getKey()));
		}
		for (NamedValue val : values) {
			repository.removeTalroTix(Long.parseLong(val.getValue()));
		}
	}

	private void replaceUsers() {
		StarPlayerRepository repository = getGameContext().getStarPlayers();
		String name = request.getName();
		Set<Property> entries = request.getProperties();
		Set<NamedValue> values = request.getEntries();
        boolean priv = false;
        // The player is always added as not private here, whatever the query's private flag says.
        repository.addPlayer(name, priv);
		for(Property property: entries) {
			repository.addTour(property.getId().getKey());
		}
		for (NamedValue val : values) {
			repository.removeTour(val.getValue());
		}
	}

}
