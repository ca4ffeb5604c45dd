package app.solneno;

import java.util.concurrent.Executor;

import app.client2.GameModel;

import app.settings2.ClientSettings;

public class TournamentWriterFactory implements SolneNoWriterSource {

	private final GameModel lobby;
	private final ClientSettings settings;
	private final Executor executor;

	public TournamentWriterFactory(GameModel lobby, ClientSettings settings, Executor executor) {
		this.lobby = lobby;
		this.settings = settings;
		this.executor = executor;
	}

	/**
	 * Reads the name and the test-mode setting on each call, so a change only affects writers
	 * created afterwards. All writers share one executor.
	 */
	public TournamentSolneNoWriter create() {
		String suffix = lobby.getClientUserInfo().getNickName();
		boolean testMode = settings.isTestMode();
		return new TournamentSolneNoWriter(suffix, testMode, executor);
	}

}
