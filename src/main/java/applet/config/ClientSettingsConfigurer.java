/*
 * Copies feature-map entries into a ClientSettings whenever that settings object notifies this
 * observer. Boolean flags go through Boolean.valueOf, numeric limits through Long or Integer
 * parsing, and the remaining strings pass through as they are. Window bounds come from the
 * injected PanelSizeProvider, so the same mapping serves the fixed-width applet window and the
 * configured-width application window that ConfigurationBuilder picks.
 */
package applet.config;

import java.awt.Point;
import java.awt.Rectangle;

import app.settings2.ClientSettings;
import app.settings2.SettingsObserver;
import app.settings2.Tagged;

import app.tabs.keys.PropertyMap;
import definitions.ClientProperty;

public class ClientSettingsConfigurer implements SettingsObserver {

	/**
	 * Parsed feature map; ConfigurationBuilder hands the same cached instance to every configurer
	 * it creates.
	 */
	private PropertyMap features;
	/**
	 * Only its getSize is used here, for the window bounds; getWidth is not called by this class.
	 */
	private PanelSizeProvider sizeProvider;

	public ClientSettingsConfigurer(PropertyMap features, PanelSizeProvider sizeProvider) {
		this.features = features;
		this.sizeProvider = sizeProvider;
	}

	public void configure(ClientSettings s) {
		// Boolean.valueOf returns false for null or any text but "true" in any case, so a missing
		// or misspelt flag turns the feature off instead of failing.
		s.setPlayMode(Boolean.valueOf(features.get(ClientProperty.FLOODING_ENABLED)));
		s.setTorraTroTableSelectionStrategy(features.get(ClientProperty.FEATURES_TORRATRO_QUICK_SEAT_TABLE_SELECTION_STRATEGY));
		s.setTorraTroQueryFilterStrategy(features.get(ClientProperty.FEATURES_TORRATRO_QUICK_SEAT_QUERY_FILTERING_STRATEGY));
		s.setRingLobbyConnectionEnabled(Boolean.valueOf(features.get(ClientProperty.FEATURES_RINGLOBBY_ENABLED)).booleanValue());
		s.setPlayMoneyOnly(Boolean.valueOf(features.get(ClientProperty.PLAY_MONEY_ONLY)).booleanValue());
		s.setBrandCurrency(features.get(ClientProperty.BRAND_CURRENCY));
		s.setInitialLobbyByName(features.get(ClientProperty.LOBBY_PREFERENCES_INITIAL_LOBBY));
		s.setDefaultTrialGameByName(features.get(ClientProperty.LOBBY_PREFERENCES_DEFAULT_TRIAL_GAME));
		s.setAnonymous(Boolean.valueOf(features.get(ClientProperty.LOBBY_PREFERENCES_LOGOBUTTON_ENABLED)));
		s.setRealMoney(Boolean.valueOf(features.get(ClientProperty.DEFAULT_PAYOUT_IMMEDIATELY)));
		s.setLobbyChatSuffix(features.get(ClientProperty.LOBBY_PREFERENCES_GLOBAL_LOBBY_CHAT_SUFFIX));
		s.setGlobalLobbyChatEnabled(Boolean.valueOf(features.get(ClientProperty.ADDITIONALCONTENT_CHAT_SHOW_IN_LOBBY)));
		s.setSupervisorServiceEnabled(Boolean.valueOf(features.get(ClientProperty.FEATURES_SUPERVISOR_INFO_SERVICE_ENABLED)));
		s.setSupervisorLabel(features.get(ClientProperty.FEATURES_SUPERVISOR_ALIAS));
		s.setTableRotationEnabled(Boolean.valueOf(features.get(ClientProperty.FEATURES_TABLE_ROTATION_ENABLED)).booleanValue());
		s.setTokenEnabled(Boolean.valueOf(features.get(ClientProperty.TOKEN_LOGIN_ENABLED)).booleanValue());
		s.setSaveUserEnabled(Boolean.valueOf(features.get(ClientProperty.LOGIN_SAVE_USERNAME_ENABLED)));
		s.setSaveUserPwdEnabled(Boolean.valueOf(features.get(ClientProperty.LOGIN_SAVE_USERNAME_AND_PASSWORD_ENABLED)));
		s.setHandshakeEnabled(Boolean.valueOf(features.get(ClientProperty.USE_LOGIN_HANDSHAKE)));
		s.setKeepCredentialsInMemory(Boolean.valueOf(features.get(ClientProperty.LOGIN_KEEP_CREDENTIALS_IN_MEMORY)));
		// The window always starts at the origin. With FixedWidthPanelSize(988) this gives a 988
		// by 564 rectangle; with ApplicationPanelSize the width comes from the lobby window width
		// entry.
		s.setWindowBounds(
				new Rectangle(
						new Point(0, 0),
						sizeProvider.getSize(features)));
		s.setPlayerNotesServerSideEnabled(Boolean.valueOf(features.get(ClientProperty.FEATURES_PLAYERNOTES_SERVERSIDE_ENABLED)));
		// Passed on as the raw string, unlike the numeric limits below, which are parsed here.
		s.setPlayerNotesMaxChars(features.get(ClientProperty.FEATURES_PLAYERNOTES_MAX_CHARS));
		s.setShowTorraTroPlayerCount(Boolean.valueOf(features.get(ClientProperty.FEATURES_TORRATRO_SHOW_NUMBER_OF_PLAYERS)).booleanValue());
		s.setRandomSeatingEnabled(Boolean.valueOf(features.get(ClientProperty.FEATURES_RANDOM_SEATING_ENABLED)));
		s.setShufflingCardsTextEnabled(Boolean.valueOf(features.get(ClientProperty.FEATURES_DISPLAY_SHUFFLING_CARDS_TEXT)));
		// Long.valueOf and Integer.valueOf throw NumberFormatException on a missing or non-numeric
		// entry. That aborts configure, so every setter after the bad value is skipped.
		s.setUserIdleTimeoutMs(Long.valueOf(features.get(ClientProperty.LOBBY_LOBBY_INACTIVE_TIMEOUT)).longValue());
		s.setHeartbeatEnabled(Boolean.valueOf(features.get(ClientProperty.FEATURES_HEARTBEAT_ENABLED)));
		s.setHeartbeatInterval(Integer.valueOf(features.get(ClientProperty.FEATURES_HEARTBEAT_INTERVALL)).intValue());
		// The table and lobby antispam groups each take an enabled flag plus three numeric limits:
		// max politeness, block threshold and chat cost.
		s.setTableAntispamEnabled(Boolean.valueOf(features.get(ClientProperty.ADDITIONALCONTENT_CHAT_ANTISPAM_TABLE_ENABLED)).booleanValue());
		s.setTableAntispamMaxPoliteness(Long.valueOf(features.get(ClientProperty.ADDITIONALCONTENT_CHAT_ANTISPAM_TABLE_MAXPOLITENESS)).longValue());
		s.setTableAntispamBlockThreshold(Long.valueOf(features.get(ClientProperty.ADDITIONALCONTENT_CHAT_ANTISPAM_TABLE_SPAM_THRESHOLD)).longValue());
		s.setTableAntispamChatCost(Long.valueOf(features.get(ClientProperty.ADDITIONALCONTENT_CHAT_ANTISPAM_TABLE_CHAT_COST)).longValue());
		s.setLobbyAntispamEnabled(Boolean.valueOf(features.get(ClientProperty.ADDITIONALCONTENT_CHAT_ANTISPAM_LOBBY_ENABLED)).booleanValue());
		s.setLobbyAntispamMaxPoliteness(Long.valueOf(features.get(ClientProperty.ADDITIONALCONTENT_CHAT_ANTISPAM_LOBBY_MAXPOLITENESS)).longValue());
		s.setLobbyAntispamBlockThreshold(Long.valueOf(features.get(ClientProperty.ADDITIONALCONTENT_CHAT_ANTISPAM_LOBBY_SPAM_THRESHOLD)).longValue());
		s.setLobbyAntispamChatCost(Long.valueOf(features.get(ClientProperty.ADDITIONALCONTENT_CHAT_ANTISPAM_LOBBY_CHAT_COST)).longValue());
	}

	/**
	 * The cast throws ClassCastException if the notifying object is not a ClientSettings.
	 */
	public void update(Tagged e) {
	    ClientSettings s = (ClientSettings) e;
	    configure(s);
	}
}
