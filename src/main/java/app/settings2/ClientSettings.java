/*
 * Holds the client's configuration in one mutable object. The constructor runs loadDefaults, and
 * the package's SettingApplier classes then write raw or parsed setting text into it through the
 * setters. Simple values sit in plain fields. Others sit in OverridableValue holders, whose
 * getters cast getValue to a fixed type and whose setters pass setOverride a value of that same
 * type. playMoneyOnly is a PlayModeProperty that calls back into setLobbyChatSuffix, so those two
 * settings are linked. Name-based setters turn short text codes into GameType and EntryPair values
 * and reject unknown codes with IllegalArgumentException.
 */
package app.settings2;

import app.checkpoint.NamedSource;
import app.client2.EntryPair;
import app.i18n.CurrencyType;
import app.log.Logger2;
import app.lobby5.GameCategory;
import app.lobby5.GameType;
import common.ErrorPolicy;
import crash.report.DialogSettings;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Map;

public class ClientSettings implements NamedSource, DialogSettings, Sized, Tagged
{
  /**
   * Width 1018 and height 564, which loadDefaults places at origin (0, 0). The Rectangle
   * constructor copies the two numbers, so this shared static instance is never handed out to
   * callers.
   */
  private static final Dimension defaultSize = new Dimension(1018, 564);
  private boolean animationsEnabled;
  /** Set from "disable.eventlog"; when true no player events are reported to the event log service. */
  private boolean eventLoggingDisabled;
  /** Set from "feature.table.tiling.enabled"; when true a table shows the button that tiles the table windows. */
  private boolean tilingEnabled;
  private boolean fullscreen;
  /**
   * loadDefaults never assigns this flag. It starts false from the Java default and keeps any
   * value set earlier across a reset.
   */
  private boolean debugViewLayer;
  /**
   * Language and country hold raw text from LanguageApplier and CountryApplier. loadDefaults
   * resets them to "en" and "gb", with no check of format or case.
   */
  private String language;
  private String country;
  /**
   * ParsedLoggingModeApplier sets this flag through SettingsBinder.parseBoolean, and
   * ConfigFileApplier fills logFile below. loadDefaults gives true and "jpc5".
   */
  private boolean logToSingleFile;
  private String logFile;
  /**
   * The constructor runs loadDefaults right after this initializer, and loadDefaults replaces
   * "no_logging" with "error". A new instance therefore never reports "no_logging" unless that
   * value is set again later.
   */
  private String loggingMode = "no_logging";
  /**
   * ParsedModeApplier writes this through parseBoolean; loadDefaults resets it to false.
   */
  private boolean logToConsole;
  /**
   * isPersistent and isUnnamed compare this with exact equals, so only "record" and "replay" turn
   * either one on. The default "off" leaves both false, and a null mode makes both throw
   * NullPointerException.
   */
  private String mode;
  /**
   * getName returns this field. ClientIdApplier stores it as raw text, and loadDefaults resets it
   * to "rerunner.xml.zip".
   */
  private String clientId;
  /**
   * Raw host text from ServerHostApplier, not resolved or checked in this class.
   */
  private String serverHost;
  /**
   * ServerPortApplier fills this through SettingsBinder.parseInt. There is no range check here, so
   * 0, negative numbers and values above 65535 are stored as given. The default is 9001.
   */
  private int serverPort;
  private String loginMode;
  /**
   * User name, password and token hold raw text from SessionIdApplier, SessionKeyApplier and
   * TicketApplier. loadDefaults resets all three to the empty string.
   */
  private String username;
  private String password;
  private String token;
  private boolean lobbyMilaNiaEnabled;
  private boolean lobbyTrialGamesEnabled;
  private boolean lobbyTournamentsEnabled;
  private boolean lobbySngsEnabled;
  /**
   * RetryCountApplier writes this through SettingsBinder.parseInt; loadDefaults resets it to 0.
   */
  private int operatorId;
  /**
   * ProductNameApplier stores raw text here; loadDefaults resets it to "JPC5".
   */
  private String clientCode;
  /**
   * Returned exactly as stored. The default template keeps its ${...} placeholders, and nothing in
   * this class substitutes them.
   */
  private String solneNoUrl;
  private String exceptionReportUrl;
  /**
   * Starts true from this initializer only. setCertificateAccepted logs each change through
   * Logger2 at debug level before storing it.
   */
  private boolean certificateAccepted = true;
  private boolean serverCertValidationDisabled;
  private boolean tokenCertValidationDisabled;
  private boolean playerNotesCertValidationDisabled;
  private boolean verifyThreads;
  /**
   * Each OverridableValue holder stores an Object. For every holder that has a getter, the getter
   * casts getValue to one fixed type, and the typed setter passes setOverride that same type. A
   * holder written any other way must keep that type, or its getter throws ClassCastException.
   */
  private OverridableValue defaultTrialGame;
  private OverridableValue anonymous;
  private OverridableValue realMoney;
  private boolean httpErrorReporting;
  /**
   * 300 after loadDefaults. The setter accepts any int, including zero and negative values.
   */
  private int chatHistorySize;
  private OverridableValue playMode;
  /**
   * ServerRegionApplier writes this through SettingsBinder.parseBoolean; loadDefaults resets it to
   * true.
   */
  private boolean alwaysOnTop;
  /**
   * Read as a long by unboxing a Long. loadDefaults puts 86400000 here, which is 24 × 60 × 60 ×
   * 1000 ms, or one day.
   */
  private OverridableValue userIdleTimeoutMs;
  private boolean strictLingo;
  /**
   * A PlayModeProperty rather than a plain holder. Any override, whether it goes through setValue
   * or setOverride, may also rewrite lobbyChatSuffix.
   */
  private PlayModeProperty playMoneyOnly;
  private long httpServiceDelay;
  private OverridableValue brandCurrency;
  private OverridableValue lobbyChatSuffix;
  private OverridableValue globalLobbyChatEnabled;
  /**
   * 180000 ms after loadDefaults, which is 180 × 1000 ms, or 3 minutes.
   */
  private long subscriptionCacheExpiryMs;
  /**
   * The cache sizes default to 19, 19, 29 and 19 for TalroTix, TorraTro, sit-and-go and
   * tournaments. Their setters store any int without a bounds check.
   */
  private int talroTixCacheSize;
  private int torraTroCacheSize;
  private int sitAndGoCacheSize;
  private int tournamentCacheSize;
  /**
   * IconFileApplier stores raw text here; loadDefaults resets it to "p5.png".
   */
  private String iconFile;
  /**
   * A raw Map kept by reference. setProperties stores the caller's map itself and getProperties
   * returns that same map, so changes made on either side are shared. It is null until set.
   */
  private Map properties;
  /**
   * Starts at 1.0. setZoomFactor accepts any double, zero and NaN included.
   */
  private double zoomFactor = 1.0D;
  /**
   * loadDefaults never assigns this field, so it stays null until setPatcherExecutable runs.
   */
  private String patcherExecutable;
  private OverridableValue supervisorServiceEnabled;
  private OverridableValue lobbyDebugDialogEnabled;
  /**
   * A plain String that loadDefaults resets to "Supervisor", unlike supervisorServiceEnabled,
   * which sits in a holder.
   */
  private String supervisorLabel;
  /**
   * Both session info paths default to the same "/supervisor/session-info". Only the service names
   * differ between TalroTix and tournaments.
   */
  private String tournamentSessionInfoPath;
  private String talroTixSessionInfoPath;
  private String talroTixSessionInfoServiceName;
  private String tournamentSessionInfoServiceName;
  private String lobbyName;
  private OverridableValue sngWaitingListPlayersEnabled;
  private OverridableValue tableRotationEnabled;
  /**
   * loadDefaults sets these to 4000000 and 100, and both are returned unchanged. Nothing in this
   * class relates the two values.
   */
  private int solneNoLogSize;
  private int solneNoLogCount;
  /**
   * tokenEnabled and tokenService are read separately. isTokenEnabled does not consult
   * hasTokenService, and hasTokenService does not consult isTokenEnabled.
   */
  private OverridableValue tokenEnabled;
  private OverridableValue tokenService;
  private OverridableValue saveUserEnabled;
  private OverridableValue saveUserPwdEnabled;
  private OverridableValue initialLobby;
  private OverridableValue handshakeEnabled;
  private OverridableValue keepCredentialsInMemory;
  /**
   * A plain boolean, false after loadDefaults, unlike the player notes settings around it, which
   * sit in holders.
   */
  private boolean playerNotesNicknameAsToken;
  private OverridableValue playerNotesServerSideEnabled;
  private OverridableValue playerNotesMaxChars;
  /**
   * 5000 after loadDefaults. It is stored and returned as an int with no unit conversion.
   */
  private int preseatWelcomeDialogDelay;
  private boolean testMode;
  /**
   * setWindowBounds keeps the caller's Rectangle itself, but getWindowBounds hands out a fresh
   * copy, so edits to a returned rectangle never reach this field. A null here makes the getter
   * throw NullPointerException.
   */
  private Rectangle windowBounds;
  /**
   * THROW_EXCEPTION after loadDefaults; this class only stores and returns it.
   */
  private ErrorPolicy assertMode;
  /**
   * EDT diagnostic limits. They default to a turnaround threshold of 400, a sample window of 10, a
   * problems window of 50, and 20 problems per 30000 ms time frame. This class keeps them
   * independent and unchecked.
   */
  private long edtAverageTurnaroundThreshold;
  private int edtSampleWindowMaxSize;
  private int edtProblemsWindowMaxSize;
  private int edtProblemsPerTimeFrame;
  private long edtTimeFrameMs;
  private OverridableValue exceptionsDialogEnabled;
  private boolean edtDiagnosticsEnabled;
  /**
   * Strategy names kept as free text, defaulting to "FILL_TABLES" and "NETWORK_ONLY". The setters
   * accept any String and do not check it against a list of names.
   */
  private OverridableValue torraTroTableSelectionStrategy;
  private OverridableValue torraTroQueryFilterStrategy;
  /**
   * Starts true. setRingLobbyConnectionEnabled boxes its argument to Boolean to match the cast in
   * the getter.
   */
  private OverridableValue ringLobbyConnectionEnabled;
  /**
   * Created with true by this initializer and never replaced, so later overrides survive
   * loadDefaults.
   */
  private OverridableValue showTorraTroPlayerCount = new OverridableValue(Boolean.valueOf(true));
  private OverridableValue randomSeatingEnabled;
  private OverridableValue heartbeatEnabled;
  /**
   * 300 after loadDefaults, kept separately from heartbeatEnabled. The setter stores any int.
   */
  private int heartbeatInterval;
  /**
   * Built once with false. It is the only holder field declared final, so it can never be
   * replaced.
   */
  private final OverridableValue shufflingCardsTextEnabled = new OverridableValue(Boolean.valueOf(false));
  /**
   * The antispam numbers live in holders as Long values. The table defaults are 10000 for the
   * block threshold, 1000 for chat cost and 12000 for max politeness. The lobby defaults are
   * 10000, 3000 and 13000 for the same three settings.
   */
  private OverridableValue tableAntispamBlockThreshold;
  private OverridableValue tableAntispamChatCost;
  private OverridableValue tableAntispamMaxPoliteness;
  private OverridableValue tableAntispamEnabled;
  private OverridableValue lobbyAntispamMaxPoliteness;
  private OverridableValue lobbyAntispamBlockThreshold;
  private OverridableValue lobbyAntispamChatCost;
  private OverridableValue lobbyAntispamEnabled;

  /**
   * Field initializers run first, then loadDefaults overwrites every field it assigns. Only the
   * fields it skips keep their initializer values.
   */
  public ClientSettings()
  {
    loadDefaults();
  }

  /**
   * Resets the plain fields and replaces most holders with fresh instances, which discards earlier
   * overrides. Fields it never assigns keep their current values:
   * playerNotesCertValidationDisabled, patcherExecutable, lobbyName, properties, zoomFactor, certificateAccepted,
   * showTorraTroPlayerCount and shufflingCardsTextEnabled.
   */
  public void loadDefaults()
  {
    // The setters called here only store values. setCertificateAccepted, the one setter that logs,
    // is not called here.
    setFullscreen(true);
    setLanguage("en");
    setCountry("gb");
    setLogToSingleFile(true);
    setLogFile("jpc5");
    setLoggingMode("error");
    setLogToConsole(false);
    setMode("off");
    setClientId("rerunner.xml.zip");
    setServerHost("192.168.7.150");
    setServerPort(9001);
    setLoginMode("token");
    setUsername("");
    setPassword("");
    setToken("");
    setLobbyMilaNiaEnabled(true);
    setLobbyTrialGamesEnabled(true);
    setLobbyTournamentsEnabled(true);
    setLobbySngsEnabled(true);
    setAnimationsEnabled(false);
    setOperatorId(0);
    setClientCode("JPC5");
    setVerifyThreads(false);
    setHttpErrorReporting(true);
    setChatHistorySize(300);
    setTestMode(false);

    setWindowBounds(new Rectangle(new Point(0, 0), defaultSize));
    setSolneNoUrl("https://history.example/games/solneno/?sRoundReference=${game.code}-${game.id}-${game.round}");
    setExceptionReportUrl("http://oob.example/api/gameclientoob/");

    setAlwaysOnTop(true);
    userIdleTimeoutMs = new OverridableValue(Long.valueOf(86400000L));
    setHttpServiceDelay(600000L);
    setStrictLingo(false);
    setServerCertValidationDisabled(false);
    setPreseatWelcomeDialogDelay(5000);
    setAssertMode(ErrorPolicy.THROW_EXCEPTION);
    setTokenCertValidationDisabled(true);
    // playMode, playMoneyOnly and realMoney are three separate holders. Setting one never updates
    // the others.
    playMode = new OverridableValue(Boolean.valueOf(false));
    // The property keeps a reference to this object because setting it true calls
    // setLobbyChatSuffix. lobbyChatSuffix must therefore exist before playMoneyOnly is ever set
    // true; it is created on the next line.
    playMoneyOnly = new PlayModeProperty(Boolean.valueOf(false), this);
    lobbyChatSuffix = new OverridableValue("");
    // Stored as the enum's String form. getBrandCurrency casts to String, so later overrides must
    // also be Strings.
    brandCurrency = new OverridableValue(CurrencyType.USD.toString());
    // A NULL category with a NULL type is a pair that parseInitialLobby never returns, so it
    // differs from every lobby that a name can select.
    initialLobby = new OverridableValue(new EntryPair(GameCategory.NULL, GameType.NULL));
    // This is the same value parseDefaultTrialGame returns for "texas".
    defaultTrialGame = new OverridableValue(GameType.CASH_PLAY_TEXAS);
    realMoney = new OverridableValue(Boolean.valueOf(true));
    anonymous = new OverridableValue(Boolean.valueOf(true));
    globalLobbyChatEnabled = new OverridableValue(Boolean.valueOf(true));
    supervisorServiceEnabled = new OverridableValue(Boolean.valueOf(false));
    lobbyDebugDialogEnabled = new OverridableValue(Boolean.valueOf(true));
    supervisorLabel = "Supervisor";
    // Token use and the handshake start off, while keeping credentials in memory starts on.
    tokenEnabled = new OverridableValue(Boolean.valueOf(false));
    handshakeEnabled = new OverridableValue(Boolean.valueOf(false));
    keepCredentialsInMemory = new OverridableValue(Boolean.valueOf(true));
    saveUserEnabled = new OverridableValue(Boolean.valueOf(false));
    tokenService = new OverridableValue("");
    saveUserEnabled = new OverridableValue(Boolean.valueOf(true));
    saveUserPwdEnabled = new OverridableValue(Boolean.valueOf(true));

    subscriptionCacheExpiryMs = 180000L;
    talroTixCacheSize = 19;
    torraTroCacheSize = 19;
    sitAndGoCacheSize = 29;
    tournamentCacheSize = 19;
    iconFile = "p5.png";
    talroTixSessionInfoServiceName = "supervisor-talrotix-session-info";
    tournamentSessionInfoPath = "/supervisor/session-info";
    tournamentSessionInfoServiceName = "supervisor-tournament-session-info";
    talroTixSessionInfoPath = "/supervisor/session-info";
    solneNoLogSize = 4000000;
    solneNoLogCount = 100;
    sngWaitingListPlayersEnabled = new OverridableValue(Boolean.valueOf(false));
    // Table rotation and the ring lobby connection start enabled. SnG waiting-list players and
    // server-side player notes start disabled.
    tableRotationEnabled = new OverridableValue(Boolean.valueOf(true));
    ringLobbyConnectionEnabled = new OverridableValue(Boolean.valueOf(true));
    playerNotesServerSideEnabled = new OverridableValue(Boolean.valueOf(false));
    playerNotesNicknameAsToken = false;
    // Kept as text and parsed on every read by getPlayerNotesMaxChars. A non-numeric override only
    // fails when read, with NumberFormatException.
    playerNotesMaxChars = new OverridableValue("100000");

    edtAverageTurnaroundThreshold = 400L;
    edtSampleWindowMaxSize = 10;
    edtProblemsWindowMaxSize = 50;
    edtProblemsPerTimeFrame = 20;
    edtTimeFrameMs = 30000L;
    edtDiagnosticsEnabled = true;
    torraTroQueryFilterStrategy = new OverridableValue("NETWORK_ONLY");
    torraTroTableSelectionStrategy = new OverridableValue("FILL_TABLES");

    // Random seating, the heartbeat and the exceptions dialog start disabled. isDialogEnabled
    // reads the exceptions dialog holder.
    randomSeatingEnabled = new OverridableValue(Boolean.valueOf(false));
    heartbeatEnabled = new OverridableValue(Boolean.valueOf(false));
    heartbeatInterval = 300;
    exceptionsDialogEnabled = new OverridableValue(Boolean.valueOf(false));
    tableAntispamEnabled = new OverridableValue(Boolean.valueOf(true));

    tableAntispamBlockThreshold = new OverridableValue(Long.valueOf(10000L));
    tableAntispamChatCost = new OverridableValue(Long.valueOf(1000L));
    tableAntispamMaxPoliteness = new OverridableValue(Long.valueOf(12000L));
    lobbyAntispamEnabled = new OverridableValue(Boolean.valueOf(true));
    lobbyAntispamBlockThreshold = new OverridableValue(Long.valueOf(10000L));
    lobbyAntispamChatCost = new OverridableValue(Long.valueOf(3000L));
    lobbyAntispamMaxPoliteness = new OverridableValue(Long.valueOf(13000L));
  }

  /**
   * Returns "" after loadDefaults, or "-play" once setPlayMoneyOnly(true) has run, until another
   * setLobbyChatSuffix call replaces it.
   */
  public String getLobbyChatSuffix()
  {
    return (String)lobbyChatSuffix.getValue();
  }

  /**
   * PlayModeProperty.setValue also calls this method, so order matters. A suffix set before
   * setPlayMoneyOnly(true) is overwritten with "-play", while a suffix set afterwards wins.
   */
  public void setLobbyChatSuffix(String lobbyChatSuffix)
  {
    this.lobbyChatSuffix.setOverride(lobbyChatSuffix);
  }

  public void setChatHistorySize(int value)
  {
    chatHistorySize = value;
  }

  public int getChatHistorySize()
  {
    return chatHistorySize;
  }

  public void setHttpErrorReporting(boolean value)
  {
    httpErrorReporting = value;
  }

  public boolean isHttpErrorReporting()
  {
    return httpErrorReporting;
  }

  public void setAnimationsEnabled(boolean value)
  {
    animationsEnabled = value;
  }

  public boolean isAnimationsEnabled()
  {
    return animationsEnabled;
  }

  public void setEventLoggingDisabled(boolean value)
  {
    eventLoggingDisabled = value;
  }

  public boolean isEventLoggingDisabled()
  {
    return eventLoggingDisabled;
  }

  public void setTilingEnabled(boolean value)
  {
    tilingEnabled = value;
  }

  public boolean isTilingEnabled()
  {
    return tilingEnabled;
  }

  public void setDebugViewLayer(boolean value)
  {
    debugViewLayer = value;
  }

  public boolean isDebugViewLayer()
  {
    return debugViewLayer;
  }

  public void setFullscreen(boolean fullscreen)
  {
    this.fullscreen = fullscreen;
  }

  public void setLanguage(String language)
  {
    this.language = language;
  }

  public String getLanguage()
  {
    return language;
  }

  public void setCountry(String country)
  {
    this.country = country;
  }

  public String getCountry()
  {
    return country;
  }

  public boolean isLogToSingleFile()
  {
    return logToSingleFile;
  }

  public void setLogToSingleFile(boolean logToSingleFile)
  {
    this.logToSingleFile = logToSingleFile;
  }

  public void setLogFile(String logFile)
  {
    this.logFile = logFile;
  }

  public String getLogFile()
  {
    return logFile;
  }

  public void setLoggingMode(String loggingMode)
  {
    this.loggingMode = loggingMode;
  }

  public String getLoggingMode()
  {
    return loggingMode;
  }

  public void setLogToConsole(boolean logToConsole)
  {
    this.logToConsole = logToConsole;
  }

  public boolean isLogToConsole()
  {
    return logToConsole;
  }

  public void setMode(String mode)
  {
    this.mode = mode;
  }

  /**
   * True only when the mode is "record"; throws NullPointerException if setMode(null) was called.
   */
  public boolean isPersistent()
  {
    return mode.equals("record");
  }

  /**
   * True only when the mode is "replay". The two checks cannot both be true, so at most one of
   * isPersistent and isUnnamed holds.
   */
  public boolean isUnnamed()
  {
    return mode.equals("replay");
  }

  public void setClientId(String clientId)
  {
    this.clientId = clientId;
  }

  /**
   * The name returned here is the client id, not the client code.
   */
  public String getName()
  {
    return clientId;
  }

  public void setServerHost(String serverHost)
  {
    this.serverHost = serverHost;
  }

  public String getServerHost()
  {
    return serverHost;
  }

  public void setServerPort(int serverPort)
  {
    this.serverPort = serverPort;
  }

  public int getServerPort()
  {
    return serverPort;
  }

  public void setLoginMode(String loginMode)
  {
    this.loginMode = loginMode;
  }

  public String getLoginMode()
  {
    return loginMode;
  }

  /**
   * The default "token" gives false. A null login mode throws NullPointerException.
   */
  public boolean isDialogLoginMode()
  {
    return loginMode.equals("dialog");
  }

  public void setUsername(String username)
  {
    this.username = username;
  }

  public String getUsername()
  {
    return username;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public String getPassword()
  {
    return password;
  }

  public String getToken()
  {
    return token;
  }

  public void setToken(String token)
  {
    this.token = token;
  }

  public void setLobbyMilaNiaEnabled(boolean lobbyMilaNiaEnabled)
  {
    this.lobbyMilaNiaEnabled = lobbyMilaNiaEnabled;
  }

  public void setLobbyTrialGamesEnabled(boolean lobbyTrialGamesEnabled)
  {
    this.lobbyTrialGamesEnabled = lobbyTrialGamesEnabled;
  }

  public void setLobbyTournamentsEnabled(boolean lobbyTournamentsEnabled)
  {
    this.lobbyTournamentsEnabled = lobbyTournamentsEnabled;
  }

  public void setLobbySngsEnabled(boolean lobbySngsEnabled)
  {
    this.lobbySngsEnabled = lobbySngsEnabled;
  }

  public void setOperatorId(int operatorId)
  {
    this.operatorId = operatorId;
  }

  /**
   * Size reports the operator id as set by setOperatorId.
   */
  public int size()
  {
    return operatorId;
  }

  public void setClientCode(String clientCode)
  {
    this.clientCode = clientCode;
  }

  public String getClientCode()
  {
    return clientCode;
  }

  public void setSolneNoUrl(String url)
  {
    solneNoUrl = url;
  }

  public String getSolneNoUrl()
  {
    return solneNoUrl;
  }

  public void setExceptionReportUrl(String url)
  {
    exceptionReportUrl = url;
  }

  public String getExceptionReportUrl()
  {
    return exceptionReportUrl;
  }

  public boolean isServerCertValidationDisabled()
  {
    return serverCertValidationDisabled;
  }

  public void setServerCertValidationDisabled(boolean serverCertValidationDisabled)
  {
    this.serverCertValidationDisabled = serverCertValidationDisabled;
  }

  public void setTokenCertValidationDisabled(boolean tokenCertValidationDisabled)
  {
    this.tokenCertValidationDisabled = tokenCertValidationDisabled;
  }

  public boolean isTokenCertValidationDisabled()
  {
    return tokenCertValidationDisabled;
  }

  public void setPlayerNotesCertValidationDisabled(boolean playerNotesCertValidationDisabled)
  {
    this.playerNotesCertValidationDisabled = playerNotesCertValidationDisabled;
  }

  public boolean isPlayerNotesCertValidationDisabled()
  {
    return playerNotesCertValidationDisabled;
  }

  /**
   * Reads the flag set through setCertificateAccepted; true for a new instance.
   */
  public boolean isCertificateAccepted()
  {
    return certificateAccepted;
  }

  public void setCertificateAccepted(boolean accepted)
  {
    Logger2.getInstance().debug(this, "Setting client has accepted the certificate to " + accepted);
    certificateAccepted = accepted;
  }

  public void setVerifyThreads(boolean verifyThreads)
  {
    this.verifyThreads = verifyThreads;
  }

  public boolean isVerifyThreads()
  {
    return verifyThreads;
  }

  /**
   * Returns the constant -1, unaffected by any setting.
   */
  public int getInvalidIndex()
  {
    return -1;
  }

  public void setPlayMode(Boolean value)
  {
    playMode.setOverride(value);
  }

  /**
   * Returns the boxed Boolean without unboxing, unlike the holder getters that return a primitive
   * boolean.
   */
  public Boolean getPlayMode()
  {
    return (Boolean)playMode.getValue();
  }

  public boolean isAlwaysOnTop()
  {
    return alwaysOnTop;
  }

  public void setAlwaysOnTop(boolean alwaysOnTop)
  {
    this.alwaysOnTop = alwaysOnTop;
  }

  public long getUserIdleTimeoutMs()
  {
    return ((Long)userIdleTimeoutMs.getValue()).longValue();
  }

  public void setUserIdleTimeoutMs(long userIdleTimeoutMs)
  {
    // Boxed to Long because getUserIdleTimeoutMs casts the stored value to Long.
    this.userIdleTimeoutMs.setOverride(Long.valueOf(userIdleTimeoutMs));
  }

  public long getHttpServiceDelay()
  {
    return httpServiceDelay;
  }

  public void setHttpServiceDelay(long httpServiceDelay)
  {
    this.httpServiceDelay = httpServiceDelay;
  }

  /**
   * Setting true also replaces the lobby chat suffix override with "-play" through PlayModeProperty.
   */
  public void setPlayMoneyOnly(boolean value)
  {
    playMoneyOnly.setValue(Boolean.valueOf(value));
  }

  /**
   * Reads the PlayModeProperty's value and unboxes it; false after loadDefaults.
   */
  public boolean isPlayMoneyOnly()
  {
    return ((Boolean)playMoneyOnly.getValue()).booleanValue();
  }

  public boolean isStrictLingo()
  {
    return strictLingo;
  }

  public void setStrictLingo(boolean strictLingo)
  {
    this.strictLingo = strictLingo;
  }

  public void setBrandCurrency(String brandCurrency)
  {
    this.brandCurrency.setOverride(brandCurrency);
  }

  public String getBrandCurrency()
  {
    return (String)brandCurrency.getValue();
  }

  public void setProperties(Map properties)
  {
    this.properties = properties;
  }

  public Map getProperties()
  {
    return properties;
  }

  public Boolean getAnonymous()
  {
    return (Boolean)anonymous.getValue();
  }

  public void setAnonymous(Boolean anonymous)
  {
    this.anonymous.setOverride(anonymous);
  }

  public Boolean getRealMoney()
  {
    return (Boolean)realMoney.getValue();
  }

  /**
   * Derived by negation of realMoney. With the default realMoney of true this returns false, and
   * after setRealMoney(false) it returns true. It ignores playMoneyOnly and playMode.
   */
  public Boolean isPlayMoney()
  {
    return Boolean.valueOf(!getRealMoney().booleanValue());
  }

  public void setRealMoney(Boolean realMoney)
  {
    this.realMoney.setOverride(realMoney);
  }

  public GameType getDefaultTrialGame()
  {
    return (GameType)defaultTrialGame.getValue();
  }

  /**
   * An unrecognised name throws IllegalArgumentException before setDefaultTrialGame runs, leaving the
   * current default trial game as it was.
   */
  public void setDefaultTrialGameByName(String defaultTrialGame)
  {
    setDefaultTrialGame(parseDefaultTrialGame(defaultTrialGame));
  }

  public void setDefaultTrialGame(GameType defaultTrialGame)
  {
    // Stores the GameType directly. setDefaultTrialGameByName reaches this method only after a
    // successful parse.
    this.defaultTrialGame.setOverride(defaultTrialGame);
  }

  public EntryPair getInitialLobby()
  {
    return (EntryPair)initialLobby.getValue();
  }

  /**
   * An unknown name makes parseInitialLobby throw IllegalArgumentException before setInitialLobby
   * runs, so the current initial lobby stays. For example, "qs" selects QUICK_SEAT for both
   * category and type.
   */
  public void setInitialLobbyByName(String lobby)
  {
    setInitialLobby(parseInitialLobby(lobby));
  }

  public void setInitialLobby(EntryPair pair)
  {
    // Stores the pair as given, with no null check in this method.
    initialLobby.setOverride(pair);
  }

  public Boolean getGlobalLobbyChatEnabled()
  {
    return (Boolean)globalLobbyChatEnabled.getValue();
  }

  public void setGlobalLobbyChatEnabled(Boolean globalLobbyChatEnabled)
  {
    this.globalLobbyChatEnabled.setOverride(globalLobbyChatEnabled);
  }

  /**
   * Exact, case-sensitive match. Null or any other text throws IllegalArgumentException.
   * "trialgames" reuses CASH_PLAY_TEXAS, which is also the default trial game.
   */
  private EntryPair parseInitialLobby(String lobby)
  {
    if ("qs".equals(lobby)) return new EntryPair(GameCategory.QUICK_SEAT, GameType.QUICK_SEAT);
    if ("milania".equals(lobby)) return new EntryPair(GameCategory.CASH, GameType.CASH_REAL_TEXAS);
    if ("sng".equals(lobby)) return new EntryPair(GameCategory.SIT_AND_GO, GameType.SNG_WAITING_REAL_TEXAS);
    if ("tour".equals(lobby)) return new EntryPair(GameCategory.SCHEDULED, GameType.SCHEDULED_REAL);
    if ("trialgames".equals(lobby)) return new EntryPair(GameCategory.TRIAL, GameType.CASH_PLAY_TEXAS);
    throw new IllegalArgumentException("Unknown inital lobby setting " + lobby);
  }

  /**
   * Exact, case-sensitive match: "texas" gives CASH_PLAY_TEXAS, but "Texas" throws. A null name
   * also throws IllegalArgumentException, because every check calls equals on the literal and each
   * one returns false.
   */
  private GameType parseDefaultTrialGame(String defaultTrialGame)
  {
    if ("texas".equals(defaultTrialGame)) return GameType.CASH_PLAY_TEXAS;
    if ("omaha".equals(defaultTrialGame)) return GameType.CASH_PLAY_OMAHA;
    if ("7cs".equals(defaultTrialGame)) return GameType.CASH_PLAY_7CS;
    if ("5cd".equals(defaultTrialGame)) return GameType.CASH_PLAY_5CD;
    if ("sng".equals(defaultTrialGame)) return GameType.SNG_WAITING_PLAY;
    if ("tour".equals(defaultTrialGame)) return GameType.SCHEDULED_PLAY;
    throw new IllegalArgumentException("Unknown default trial game format " + defaultTrialGame);
  }

  public int getTournamentCacheSize()
  {
    return tournamentCacheSize;
  }

  public int getSitAndGoCacheSize()
  {
    return sitAndGoCacheSize;
  }

  public int getTorraTroCacheSize()
  {
    return torraTroCacheSize;
  }

  public int getTalroTixCacheSize()
  {
    return talroTixCacheSize;
  }

  public long getSubscriptionCacheExpiryMs()
  {
    return subscriptionCacheExpiryMs;
  }

  public void setSubscriptionCacheExpiryMs(long subscriptionCacheExpiryMs)
  {
    this.subscriptionCacheExpiryMs = subscriptionCacheExpiryMs;
  }

  public void setTalroTixCacheSize(int talroTixCacheSize)
  {
    this.talroTixCacheSize = talroTixCacheSize;
  }

  public void setTorraTroCacheSize(int torraTroCacheSize)
  {
    this.torraTroCacheSize = torraTroCacheSize;
  }

  public void setSitAndGoCacheSize(int sitAndGoCacheSize)
  {
    this.sitAndGoCacheSize = sitAndGoCacheSize;
  }

  public void setTournamentCacheSize(int tournamentCacheSize)
  {
    this.tournamentCacheSize = tournamentCacheSize;
  }

  public void setZoomFactor(double zoomFactor)
  {
    this.zoomFactor = zoomFactor;
  }

  public double getZoomFactor()
  {
    return zoomFactor;
  }

  public void setIconFile(String iconFile)
  {
    this.iconFile = iconFile;
  }

  public String getIconFile()
  {
    return iconFile;
  }

  public String getPatcherExecutable()
  {
    return patcherExecutable;
  }

  public void setPatcherExecutable(String patcherExecutable)
  {
    this.patcherExecutable = patcherExecutable;
  }

  public void setSupervisorServiceEnabled(Boolean supervisorServiceEnabled)
  {
    this.supervisorServiceEnabled.setOverride(supervisorServiceEnabled);
  }

  /**
   * Unboxes the holder's Boolean; false after loadDefaults.
   */
  public boolean isSupervisorServiceEnabled()
  {
    return ((Boolean)supervisorServiceEnabled.getValue()).booleanValue();
  }

  public void setLobbyDebugDialogEnabled(Boolean lobbyDebugDialogEnabled)
  {
    this.lobbyDebugDialogEnabled.setOverride(lobbyDebugDialogEnabled);
  }

  public String getTalroTixSessionInfoServiceName()
  {
    return talroTixSessionInfoServiceName;
  }

  public void setTalroTixSessionInfoServiceName(String talroTixSessionInfoServiceName)
  {
    this.talroTixSessionInfoServiceName = talroTixSessionInfoServiceName;
  }

  public String getTournamentSessionInfoServiceName()
  {
    return tournamentSessionInfoServiceName;
  }

  public void setTournamentSessionInfoServiceName(String tournamentSessionInfoServiceName)
  {
    this.tournamentSessionInfoServiceName = tournamentSessionInfoServiceName;
  }

  public String getTalroTixSessionInfoPath()
  {
    return talroTixSessionInfoPath;
  }

  public void setTalroTixSessionInfoPath(String talroTixSessionInfoPath)
  {
    this.talroTixSessionInfoPath = talroTixSessionInfoPath;
  }

  public String getTournamentSessionInfoPath()
  {
    return tournamentSessionInfoPath;
  }

  public void setTournamentSessionInfoPath(String tournamentSessionInfoPath)
  {
    this.tournamentSessionInfoPath = tournamentSessionInfoPath;
  }

  public String getSupervisorLabel()
  {
    return supervisorLabel;
  }

  public void setSupervisorLabel(String supervisorLabel)
  {
    this.supervisorLabel = supervisorLabel;
  }

  public void setLobbyName(String lobbyName)
  {
    this.lobbyName = lobbyName;
  }

  public String getLobbyName()
  {
    return lobbyName;
  }

  public boolean isTableRotationEnabled()
  {
    return ((Boolean)tableRotationEnabled.getValue()).booleanValue();
  }

  public void setTableRotationEnabled(boolean tableRotationEnabled)
  {
    this.tableRotationEnabled.setOverride(Boolean.valueOf(tableRotationEnabled));
  }

  public void setSolneNoLogSize(int solneNoLogSize)
  {
    this.solneNoLogSize = solneNoLogSize;
  }

  public void setSolneNoLogCount(int solneNoLogCount)
  {
    this.solneNoLogCount = solneNoLogCount;
  }

  public int getSolneNoLogSize()
  {
    return solneNoLogSize;
  }

  public int getSolneNoLogCount()
  {
    return solneNoLogCount;
  }

  public void setSaveUserEnabled(Boolean saveUserEnabled)
  {
    this.saveUserEnabled.setOverride(saveUserEnabled);
  }

  public boolean isSaveUserEnabled()
  {
    return ((Boolean)saveUserEnabled.getValue()).booleanValue();
  }

  public void setSaveUserPwdEnabled(Boolean saveUserPwdEnabled)
  {
    this.saveUserPwdEnabled.setOverride(saveUserPwdEnabled);
  }

  public boolean isSaveUserPwdEnabled()
  {
    return ((Boolean)saveUserPwdEnabled.getValue()).booleanValue();
  }

  public void setTokenEnabled(boolean tokenEnabled)
  {
    // Boxes the primitive into a Boolean, matching the cast in isTokenEnabled.
    this.tokenEnabled.setOverride(Boolean.valueOf(tokenEnabled));
  }

  public boolean isTokenEnabled()
  {
    return ((Boolean)tokenEnabled.getValue()).booleanValue();
  }

  public void setTokenService(String tokenService)
  {
    this.tokenService.setOverride(tokenService);
  }

  public String getTokenService()
  {
    // Casts the holder value to String; it is "" after loadDefaults.
    return (String)tokenService.getValue();
  }

  /**
   * The default token service is "", so this is false until one is set. A null one throws
   * NullPointerException.
   */
  public boolean hasTokenService()
  {
    return !getTokenService().equals("");
  }

  public void setHandshakeEnabled(Boolean handshakeEnabled)
  {
    this.handshakeEnabled.setOverride(handshakeEnabled);
  }

  public boolean isHandshakeEnabled()
  {
    return ((Boolean)handshakeEnabled.getValue()).booleanValue();
  }

  public void setKeepCredentialsInMemory(Boolean keepCredentialsInMemory)
  {
    this.keepCredentialsInMemory.setOverride(keepCredentialsInMemory);
  }

  public boolean isKeepCredentialsInMemory()
  {
    return ((Boolean)keepCredentialsInMemory.getValue()).booleanValue();
  }

  public int getPreseatWelcomeDialogDelay()
  {
    return preseatWelcomeDialogDelay;
  }

  public void setPreseatWelcomeDialogDelay(int preseatWelcomeDialogDelay)
  {
    this.preseatWelcomeDialogDelay = preseatWelcomeDialogDelay;
  }

  public boolean isTestMode()
  {
    return testMode;
  }

  public void setTestMode(boolean testMode)
  {
    this.testMode = testMode;
  }

  public Rectangle getWindowBounds()
  {
    return new Rectangle(windowBounds);
  }

  public void setWindowBounds(Rectangle bounds)
  {
    windowBounds = bounds;
  }

  public void setAssertMode(ErrorPolicy policy)
  {
    assertMode = policy;
  }

  public ErrorPolicy getAssertMode()
  {
    return assertMode;
  }

  public void setEdtAverageTurnaroundThreshold(long edtAverageTurnaroundThreshold)
  {
    this.edtAverageTurnaroundThreshold = edtAverageTurnaroundThreshold;
  }

  public void setEdtSampleWindowMaxSize(int edtSampleWindowMaxSize)
  {
    this.edtSampleWindowMaxSize = edtSampleWindowMaxSize;
  }

  public void setEdtProblemsWindowMaxSize(int edtProblemsWindowMaxSize)
  {
    this.edtProblemsWindowMaxSize = edtProblemsWindowMaxSize;
  }

  public void setEdtProblemsPerTimeFrame(int edtProblemsPerTimeFrame)
  {
    this.edtProblemsPerTimeFrame = edtProblemsPerTimeFrame;
  }

  public void setEdtTimeFrameMs(long edtTimeFrameMs)
  {
    this.edtTimeFrameMs = edtTimeFrameMs;
  }

  public long getEdtAverageTurnaroundThreshold()
  {
    return edtAverageTurnaroundThreshold;
  }

  public int getEdtSampleWindowMaxSize()
  {
    return edtSampleWindowMaxSize;
  }

  public int getEdtProblemsWindowMaxSize()
  {
    return edtProblemsWindowMaxSize;
  }

  public int getEdtProblemsPerTimeFrame()
  {
    return edtProblemsPerTimeFrame;
  }

  public long getEdtTimeFrameMs()
  {
    return edtTimeFrameMs;
  }

  public void setEdtDiagnosticsEnabled(boolean edtDiagnosticsEnabled)
  {
    this.edtDiagnosticsEnabled = edtDiagnosticsEnabled;
  }

  public boolean isEdtDiagnosticsEnabled()
  {
    return edtDiagnosticsEnabled;
  }

  public void setTorraTroTableSelectionStrategy(String torraTroTableSelectionStrategy)
  {
    this.torraTroTableSelectionStrategy.setOverride(torraTroTableSelectionStrategy);
  }

  public String getTorraTroTableSelectionStrategy()
  {
    return (String)torraTroTableSelectionStrategy.getValue();
  }

  public String getTorraTroQueryFilterStrategy()
  {
    return (String)torraTroQueryFilterStrategy.getValue();
  }

  public void setTorraTroQueryFilterStrategy(String torraTroQueryFilterStrategy)
  {
    this.torraTroQueryFilterStrategy.setOverride(torraTroQueryFilterStrategy);
  }

  public void setRingLobbyConnectionEnabled(boolean ringLobbyConnectionEnabled)
  {
    this.ringLobbyConnectionEnabled.setOverride(Boolean.valueOf(ringLobbyConnectionEnabled));
  }

  public boolean isRingLobbyConnectionEnabled()
  {
    return ((Boolean)ringLobbyConnectionEnabled.getValue()).booleanValue();
  }

  public double getDefaultRatio()
  {
    // Fixed at 5.71. No setting or field changes it.
    return 5.71D;
  }

  public void setPlayerNotesServerSideEnabled(Boolean playerNotesServerSideEnabled)
  {
    this.playerNotesServerSideEnabled.setOverride(playerNotesServerSideEnabled);
  }

  public boolean isPlayerNotesServerSideEnabled()
  {
    return ((Boolean)playerNotesServerSideEnabled.getValue()).booleanValue();
  }

  public void setPlayerNotesNicknameAsToken(boolean playerNotesNicknameAsToken)
  {
    this.playerNotesNicknameAsToken = playerNotesNicknameAsToken;
  }

  public boolean isPlayerNotesNicknameAsToken()
  {
    return playerNotesNicknameAsToken;
  }

  public void setPlayerNotesMaxChars(String playerNotesMaxChars)
  {
    this.playerNotesMaxChars.setOverride(playerNotesMaxChars);
  }

  public int getPlayerNotesMaxChars()
  {
    // Parses the stored text on each call. The default "100000" gives 100000, while " 100" with a
    // leading space throws, because Integer.parseInt does not trim.
    return Integer.parseInt((String)playerNotesMaxChars.getValue());
  }

  public void setShowTorraTroPlayerCount(boolean showTorraTroPlayerCount)
  {
    this.showTorraTroPlayerCount.setOverride(Boolean.valueOf(showTorraTroPlayerCount));
  }

  public boolean isShowTorraTroPlayerCount()
  {
    return ((Boolean)showTorraTroPlayerCount.getValue()).booleanValue();
  }

  public void setRandomSeatingEnabled(Boolean randomSeatingEnabled)
  {
    this.randomSeatingEnabled.setOverride(randomSeatingEnabled);
  }

  public boolean isRandomSeatingEnabled()
  {
    return ((Boolean)randomSeatingEnabled.getValue()).booleanValue();
  }

  public void setHeartbeatEnabled(Boolean heartbeatEnabled)
  {
    this.heartbeatEnabled.setOverride(heartbeatEnabled);
  }

  public boolean isHeartbeatEnabled()
  {
    return ((Boolean)heartbeatEnabled.getValue()).booleanValue();
  }

  public int getHeartbeatInterval()
  {
    return heartbeatInterval;
  }

  public void setHeartbeatInterval(int heartbeatInterval)
  {
    this.heartbeatInterval = heartbeatInterval;
  }

  public Boolean isShufflingCardsTextEnabled()
  {
    // Returns a boxed Boolean, not a primitive, despite the "is" prefix.
    return (Boolean)shufflingCardsTextEnabled.getValue();
  }

  public void setShufflingCardsTextEnabled(Boolean shufflingCardsTextEnabled)
  {
    this.shufflingCardsTextEnabled.setOverride(shufflingCardsTextEnabled);
  }

  public void setTableAntispamBlockThreshold(long value)
  {
    // Each antispam setter boxes its long to Long, which the matching getter casts back and
    // unboxes.
    tableAntispamBlockThreshold.setOverride(Long.valueOf(value));
  }

  public void setTableAntispamChatCost(long value)
  {
    tableAntispamChatCost.setOverride(Long.valueOf(value));
  }

  public void setTableAntispamMaxPoliteness(long value)
  {
    tableAntispamMaxPoliteness.setOverride(Long.valueOf(value));
  }

  public void setLobbyAntispamMaxPoliteness(long value)
  {
    lobbyAntispamMaxPoliteness.setOverride(Long.valueOf(value));
  }

  public void setLobbyAntispamBlockThreshold(long value)
  {
    lobbyAntispamBlockThreshold.setOverride(Long.valueOf(value));
  }

  public void setLobbyAntispamChatCost(long value)
  {
    lobbyAntispamChatCost.setOverride(Long.valueOf(value));
  }

  public void setTableAntispamEnabled(boolean value)
  {
    tableAntispamEnabled.setOverride(Boolean.valueOf(value));
  }

  public void setLobbyAntispamEnabled(boolean value)
  {
    lobbyAntispamEnabled.setOverride(Boolean.valueOf(value));
  }

  public long getTableAntispamBlockThreshold()
  {
    return ((Long)tableAntispamBlockThreshold.getValue()).longValue();
  }

  public long getTableAntispamChatCost()
  {
    return ((Long)tableAntispamChatCost.getValue()).longValue();
  }

  public long getTableAntispamMaxPoliteness()
  {
    return ((Long)tableAntispamMaxPoliteness.getValue()).longValue();
  }

  public long getLobbyAntispamMaxPoliteness()
  {
    return ((Long)lobbyAntispamMaxPoliteness.getValue()).longValue();
  }

  public long getLobbyAntispamBlockThreshold()
  {
    return ((Long)lobbyAntispamBlockThreshold.getValue()).longValue();
  }

  public long getLobbyAntispamChatCost()
  {
    return ((Long)lobbyAntispamChatCost.getValue()).longValue();
  }

  public boolean isTableAntispamEnabled()
  {
    return ((Boolean)tableAntispamEnabled.getValue()).booleanValue();
  }

  public boolean isLobbyAntispamEnabled()
  {
    return ((Boolean)lobbyAntispamEnabled.getValue()).booleanValue();
  }

  public void setExceptionsDialogEnabled(boolean enabled)
  {
    exceptionsDialogEnabled.setOverride(Boolean.valueOf(enabled));
  }

  public boolean isDialogEnabled()
  {
    // Reads the holder written by setExceptionsDialogEnabled; false after loadDefaults.
    return ((Boolean)exceptionsDialogEnabled.getValue()).booleanValue();
  }

  public void setSngWaitingListPlayersEnabled(boolean enabled)
  {
    sngWaitingListPlayersEnabled.setOverride(Boolean.valueOf(enabled));
  }
}
