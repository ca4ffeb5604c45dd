/*
 * Pairs configuration keys with per-setting appliers and pushes the configured values into a
 * ClientSettings instance. The binder holds a NumberedValueReader and a fixed array of Binding
 * objects, each built from this binder, a key string and an applier. apply resolves every Binding
 * in array order against the given settings, then replaces the settings' properties with a log
 * filter map read from the reader. The shown appliers that convert text mostly call back into
 * parseBoolean, parseInt and parseLong here, so those helpers' fallback rules decide what bad
 * input becomes. As a SettingsObserver, update reruns the whole apply pass on the observed
 * settings object.
 */
package app.settings2;

import common.NumberedValueReader;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SettingsBinder implements SettingsObserver {
	/**
	 * Source of raw configuration values; it is assigned only by the constructor and is read here
	 * by collectLogFilters through readAll.
	 */
	NumberedValueReader config;
	/**
	 * One Binding per configuration key, resolved by apply in the order listed. Field initializers
	 * run before the constructor body, so config is still null while these objects are built. Each
	 * applier receives only this binder, and the shown applier constructors just store it for
	 * later calls to the parse helpers. The key logging.logFilter appears here and is also read
	 * separately by collectLogFilters.
	 */
	private Binding[] entries = new Binding[] {
			new Binding(this, "graphics.enableAnimations", new MaxSeatsApplier(this)),
			new Binding(this, "graphics.useAcceleratedImage", new ServerRegionApplier(this)),
			new Binding(this, "lobbyFrame.icon", new IconFileApplier(this)),
			new Binding(this, "languages.language", new LanguageApplier(this)),
			new Binding(this, "languages.country", new CountryApplier(this)),
			new Binding(this, "logging.logFile", new ConfigFileApplier(this)),
			new Binding(this, "logging.logFilter", new LoggingModeApplier(this)),
            new Binding(this, "logging.logToConsole", new ParsedModeApplier(this)),
            new Binding(this, "logging.logToSingleFile", new ParsedLoggingModeApplier(this)),
            new Binding(this, "rerunner.state", new ModeApplier(this)),
            new Binding(this, "rerunner.file", new ClientIdApplier(this)),
            new Binding(this, "connection.host", new ServerHostApplier(this)),
            new Binding(this, "connection.port", new ServerPortApplier(this)),
            new Binding(this, "connection.operatorId", new RetryCountApplier(this)),
            new Binding(this, "connection.clientCode", new ProductNameApplier(this)),
            new Binding(this, "login.mode", new AuthTypeApplier(this)),
            new Binding(this, "login.user", new SessionIdApplier(this)),
            new Binding(this, "login.password", new SessionKeyApplier(this)),
            new Binding(this, "login.token", new TicketApplier(this)),
            new Binding(this, "login.tokenService", new TokenServiceSetter(this)),
            new Binding(this, "login.tokenEnabled", new TokenEnabledSetter(this)),
            new Binding(this, "login.handshakeEnabled", new HandshakeEnabledSetter(this)),
            new Binding(this, "login.keepCredentialsInMemory", new KeepCredentialsInMemorySetter(this)),
            new Binding(this, "disable.server.cert.validation", new ServerCertValidationSetter(this)),
            new Binding(this, "disable.token.cert.validation", new TokenCertValidationSetter(this)),
            new Binding(this, "disable.playernotes.cert.validation", new PlayerNotesCertValidationSetter(this)),
            new Binding(this, "disable.eventlog", new EventLoggingDisabledSetter(this)),
            new Binding(this, "feature.table.tiling.enabled", new TilingEnabledSetter(this)),
            new Binding(this, "feature.login.saveUserEnabled", new SaveUserEnabledSetter(this)),
            new Binding(this, "feature.login.saveUserPwdEnabled", new SaveUserPwdEnabledSetter(this)),
			new Binding(this, "feature.lobby.milania", new LobbyMilaNiaSetter(this)),
            new Binding(this, "feature.lobby.trialgames", new LobbyTrialGamesSetter(this)),
			new Binding(this, "feature.lobby.tournaments", new LobbyTournamentsSetter(this)),
			new Binding(this, "feature.lobby.sngs", new LobbySngsSetter(this)),
            new Binding(this, "feature.lobby.hasLobbyDebugDialog", new LobbyDebugDialogSetter(this)),
			new Binding(this, "feature.chat.historySize", new ChatHistorySizeSetter(this)),
            new Binding(this, "feature.chat.table.antispam.enabled", new TableAntispamEnabledSetter(this)),
            new Binding(this, "feature.chat.table.antispam.blockthreshold", new TableAntispamBlockThresholdSetter(this)),
            new Binding(this, "feature.chat.table.antispam.chatcost", new TableAntispamChatCostSetter(this)),
            new Binding(this, "feature.chat.table.antispam.maxpoliteness", new TableAntispamMaxPolitenessSetter(this)),
            new Binding(this, "feature.chat.lobby.antispam.enabled", new LobbyAntispamEnabledSetter(this)),
            new Binding(this, "feature.chat.lobby.antispam.blockthreshold", new LobbyAntispamBlockThresholdSetter(this)),
            new Binding(this, "feature.chat.lobby.antispam.chatcost", new LobbyAntispamChatCostSetter(this)),
            new Binding(this, "feature.chat.lobby.antispam.maxpoliteness", new LobbyAntispamMaxPolitenessSetter(this)),
            new Binding(this, "feature.testmode", new TestModeSetter(this)),
            new Binding(this, "link.solneNoUrl", new SolneNoUrlSetter(this)),
            new Binding(this, "link.exceptionReportUrl", new ExceptionReportUrlSetter(this)),
            new Binding(this, "debug.verifyThreads", new VerifyThreadsSetter(this)),
            new Binding(this, "debug.exceptionsDialog", new ExceptionsDialogSetter(this)),
            new Binding(this, "debug.httpErrorReporting", new HttpErrorReportingSetter(this)),
            new Binding(this, "debug.overrideFloodingEnabled", new OverrideFloodingSetter(this)),
            new Binding(this, "debug.userIdleTimeout", new UserIdleTimeoutSetter(this)),
            new Binding(this, "debug.strictLingo", new StrictLingoSetter(this)),
            new Binding(this, "debug.assertMode", new AssertModeSetter(this)),
            new Binding(this, "debug.viewLayer", new ViewLayerSetter(this)),
            new Binding(this, "httpService.delay", new HttpServiceDelaySetter(this)),
            new Binding(this, "brand.currency", new BrandCurrencySetter(this)),
            new Binding(this, "feature.playMoneyOnly", new PlayMoneyOnlySetter(this)),
            new Binding(this, "feature.initial.lobby", new InitialLobbySetter(this)),
            new Binding(this, "feature.default.trialgame", new DefaultTrialGameSetter(this)),
            new Binding(this, "feature.startpagebutton.enabled", new StartPageButtonSetter(this)),
            new Binding(this, "feature.payout.immediately", new PayoutImmediatelySetter(this)),
            new Binding(this, "feature.global.lobby.chat.enabled", new GlobalLobbyChatSetter(this)),
            new Binding(this, "feature.supervisor.service.enabled", new SupervisorServiceEnabledSetter(this)),
            new Binding(this, "feature.sng.waiting.list.players.enabled", new CalneZoPlayersSetter(this)),
            new Binding(this, "feature.playernotes.serverside.enabled", new PlayerNotesServerSideSetter(this)),
            new Binding(this, "feature.playernotes.usenicknameastoken", new PlayerNotesNicknameTokenSetter(this)),
            new Binding(this, "feature.playernotes.maxchars", new PlayerNotesMaxCharsSetter(this)),
            new Binding(this, "feature.supervisor.talrotix.service.name", new TalroTixSupervisorNameSetter(this)),
            new Binding(this, "feature.supervisor.talrotix.service.path", new RawTalroTixSessionInfoPath(this)),
            new Binding(this, "feature.supervisor.tournament.service.name", new TournamentSupervisorNameSetter(this)),
            new Binding(this, "feature.supervisor.tournament.service.path", new RawTournamentSessionInfoPath(this)),
            new Binding(this, "lobby.subscriptioncache.expiresafter", new SubscriptionCacheExpirySetter(this)),
            new Binding(this, "lobby.subscriptioncache.size.talrotix", new TalroTixCacheSizeSetter(this)),
            new Binding(this, "lobby.subscriptioncache.size.cashgamequickseat", new TorraTroCacheSizeSetter(this)),
            new Binding(this, "lobby.subscriptioncache.size.sitandgo", new SitAndGoCacheSizeSetter(this)),
            new Binding(this, "lobby.subscriptioncache.size.tournament", new TournamentCacheSizeSetter(this)),
            new Binding(this, "solneno.logfile.size", new SolneNoLogSizeSetter(this)),
            new Binding(this, "solneno.logfile.count", new SolneNoLogCountSetter(this)),
	        new Binding(this, "patcher.executable.name", new PatcherExecutableSetter(this)),
            new Binding(this, "feature.rotation.enabled", new RotationEnabledSetter(this)),
            new Binding(this, "preseat.welcomedialog.delay", new PreseatWelcomeDelaySetter(this)),
            new Binding(this, "diagnostics.edt.measurer.averageTurnaroundThreshold", new MeasurerAverageTurnaroundSetter(this)),
            new Binding(this, "diagnostics.edt.measurer.sampleWindowMaxSize", new MeasurerSampleWindowSetter(this)),
            new Binding(this, "diagnostics.edt.reporter.nrOfProblemsWindowMaxSize", new ReporterProblemsWindowSizeSetter(this)),
            new Binding(this, "diagnostics.edt.reporter.nrOfProblemsPerTimeFrame", new ReporterProblemsPerTimeFrameSetter(this)),
	        new Binding(this, "diagnostics.edt.reporter.timeFrame", new ReporterTimeFrameSetter(this)),
            new Binding(this, "diagnostics.edt.enabled", new EdtDiagnosticsEnabledSetter(this)),
            new Binding(this, "feature.torratro.query.filter.strategy", new TorraTroFilterStrategySetter(this)),
            new Binding(this, "feature.torratro.table.selection.strategy", new TorraTroSelectionStrategySetter(this)),
            new Binding(this, "feature.ring.lobby.connection.enabled", new RingLobbyConnectionSetter(this)),
            new Binding(this, "feature.torratro.show.number.of.players", new TorraTroPlayerCountSetter(this)),
	        new Binding(this, "feature.random.seating.enabled", new RandomSeatingSetter(this)),
            new Binding(this, "feature.table.shufflingCardsText.enabled", new ShufflingCardsTextSetter(this)),
            new Binding(this, "feature.heartbeat.enabled", new HeartbeatEnabledSetter(this)),
            new Binding(this, "feature.heartbeat.intervall", new HeartbeatIntervalSetter(this))
	};

	/**
	 * Takes the reader used by collectLogFilters; the entries array already exists when this body
	 * runs.
	 */
	public SettingsBinder( NumberedValueReader config ) {
		this.config = config;
	}

	/**
	 * Pushes every configured value into settings. No bindings are created here; the same entries
	 * array is reused, so repeated calls, for example through update, resolve the same keys again
	 * against the given instance.
	 */
	public void apply( ClientSettings settings ) {
		for (Binding binding : entries) {
			binding.resolve(settings);
		}

		// Runs after every binding has been resolved, so the property map set here is the last
		// write of the pass; the map is built fresh from the reader on each call.
		settings.setProperties(collectLogFilters());
	}

	/**
	 * Builds a sorted map from the logging.logFilter entries, each expected as one name and one
	 * value joined by a colon. For example, entries "net:FINE" and "app:INFO" give {app=INFO,
	 * net=FINE}, ordered by TreeMap's natural String order. A name seen twice keeps the value of
	 * its later entry, since put overwrites.
	 */
	Map collectLogFilters() {
		Map map = new TreeMap();
		// readAll's result is cast to a list of strings; an element of another type fails with
		// ClassCastException when the loop assigns it to entry, and a null element fails at split.
		for (String entry : (List<String>) config.readAll("logging.logFilter")) {
			// split drops trailing empty strings. So "a:b" gives two parts and is kept, "a:b:c"
			// gives three, and "plain" or "a:" give one; these are skipped without error. ":b"
			// keeps two parts and maps the empty name to b.
			String[] parts = entry.split(":");
			if (parts.length == 2) {
				map.put( parts[0], parts[1] );
			}
		}
		return map;
	}

	/**
	 * True only for "true" in any letter case, such as "TRUE"; null, "yes", "1" and " true" with a
	 * leading space all give false.
	 */
	boolean parseBoolean( String value ) {
		return Boolean.valueOf(value);
	}

	/**
	 * Converts decimal text to int and returns 0 instead of throwing when the text cannot be
	 * parsed, so callers cannot tell a configured 0 from a failure.
	 */
	final int parseInt( String value ) {
		try {
			return Integer.valueOf(value);
        }
		catch (NumberFormatException e) {
			// NumberFormatException covers null, empty text, surrounding spaces and values outside
			// the int range, so "2147483648" and "12 " both give 0, while "+7" gives 7.
			return 0;
		}
	}

	/**
	 * Same rules as parseInt but with the long range: "9223372036854775808" and "5s" give 0, while
	 * "-3" gives -3.
	 */
	final long parseLong( String value ) {
		try {
			return Long.valueOf(value);
		}
		catch (NumberFormatException e) {
			return 0;
		}
	}

    /*
    * The observed object is the settings instance itself; all bindings are applied to it again
    * */
	@Override
	public void update(Tagged tagged) {
		// Reruns apply, including a fresh collectLogFilters read; the cast fails with
		// ClassCastException if the notifying object is not a ClientSettings.
		apply((ClientSettings) tagged);
	}
}
