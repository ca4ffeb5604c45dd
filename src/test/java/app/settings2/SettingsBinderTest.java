/*
 * Feeds a key-value map through the settings binder into fresh client settings. It checks which
 * setting each configuration key reaches and which defaults remain when keys are missing. It also
 * checks how numbered log filters are collected and that supervisor paths reach the built
 * requests.
 */
package app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import common.NumberedValueReader;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import session.supervisor.SupervisorRequestFactory;

public class SettingsBinderTest {

	/**
	 * Keys absent from the map read as null. Each call starts from new default settings, so tests
	 * do not affect one another.
	 */
	private static ClientSettings apply(final Map values) {
		ClientSettings settings = new ClientSettings();
		new SettingsBinder(new NumberedValueReader() {
			public String valueAt(String key) {
				return (String) values.get(key);
			}
		}).update(settings);
		return settings;
	}

	@Test
	public void booleanKeysReachTheFlagsTheirReadersUse() {
		Map values = new HashMap();
		// Per the first assertion, this key sets the always-on-top flag.
		values.put("graphics.useAcceleratedImage", "true");
		// Upper-case TRUE still counts as true.
		values.put("logging.logToConsole", "TRUE");
		values.put("logging.logToSingleFile", "true");
		values.put("logging.logFile", "client");
		values.put("disable.server.cert.validation", "true");
		values.put("feature.login.saveUserEnabled", "false");
		values.put("feature.heartbeat.enabled", "true");
		// The key is spelled intervall, and it reaches the heartbeat interval as 45.
		values.put("feature.heartbeat.intervall", "45");
		values.put("diagnostics.edt.reporter.timeFrame", "2500");
		ClientSettings settings = apply(values);

		assertTrue(settings.isAlwaysOnTop());
		assertTrue(settings.isLogToConsole());
		assertTrue(settings.isLogToSingleFile());
		// the boolean keys no longer overwrite the log file name or the currency
		assertEquals("client", settings.getLogFile());
		// USD is the default currency, kept because no currency key is given.
		assertEquals("USD", settings.getBrandCurrency());
		assertTrue(settings.isServerCertValidationDisabled());
		assertFalse(settings.isSaveUserEnabled());
		assertTrue(settings.isHeartbeatEnabled());
		assertEquals(45, settings.getHeartbeatInterval());
		assertEquals(2500L, settings.getEdtTimeFrameMs());
	}

	@Test
	public void absentKeysKeepDefaultsAndLogFiltersAreCollected() {
		Map values = new HashMap();
		values.put("patcher.executable.name", "./patch.sh");
		values.put("logging.logFilter1", "net:DEBUG");
		// broken has no name:level form, so it is not collected. Only net:DEBUG becomes an entry,
		// keyed net with the value DEBUG.
		values.put("logging.logFilter2", "broken");
		ClientSettings settings = apply(values);

		assertEquals("./patch.sh", settings.getPatcherExecutable());
		// The host and port keep their defaults because no server keys are given.
		assertEquals("192.168.7.150", settings.getServerHost());
		assertEquals(9001, settings.getServerPort());
		assertEquals(1, settings.getProperties().size());
		assertEquals("DEBUG", settings.getProperties().get("net"));
	}

	@Test
	public void eventLoggingIsOnUnlessDisabledInTheConfig() {
		// An empty map leaves event logging on.
		assertFalse(apply(new HashMap()).isEventLoggingDisabled());
		Map values = new HashMap();
		values.put("disable.eventlog", "true");
		assertTrue(apply(values).isEventLoggingDisabled());
	}

	@Test
	public void supervisorPathsReachTheirRequests() {
		Map values = new HashMap();
		values.put("feature.supervisor.talrotix.service.path", "/cash-info");
		values.put("feature.supervisor.tournament.service.path", "/tournament-info");
		// The factory reads both paths from the bound settings, and the URLs checked below are
		// exactly those paths.
		SupervisorRequestFactory requests = new SupervisorRequestFactory(apply(values));

		assertEquals("/cash-info", requests.tableSessionRequest(104, 1L).getUrl());
		assertEquals("/tournament-info", requests.tournamentInfoRequest("T1").getUrl());
	}
}
