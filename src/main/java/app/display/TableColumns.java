package app.display;

import app.client2.StarPlayerRepository;
import app.lobby.actions.LobbyQueryFilter;
import app.lobby3.LobbyKey;
import lingo.MessageProvider;

/**
 * Provides functionality for formatting both cash game and tournament columns.
 * Every column (tournament or cash game, header or data) has one associated cell
 * formatter which may work either with rows or with attribute data depending on the type.
 *
 */
public class TableColumns {
	//START COLUMN DEFINITIONS
	/**Represents the formatter used for the game type column entry. Cash-game entries.*/
	private static final CellFormatter gameTypeFormat = new GameTypeFormatter(LobbyKey.GAME_TYPE);
	/**Represents the formatter used for the betting
	 * limit type column entry. Cash-game entries.*/
	private static final CellFormatter bettingTypeFormat = new BettingTypeFormatter(LobbyKey.BETTING_TYPE);
	/**Represents the formatter used for small blind cells. Cash-game entries.*/
	static final CellFormatter smallBlindFormat = new MoneyFormatter(LobbyKey.CASH_GAME_SMALL_BLIND);
	/**Represents the formatter used for big blind cells. Cash-game entries.*/
	static final CellFormatter bigBlindFormat = new MoneyFormatter(LobbyKey.CASH_GAME_BIG_BLIND);
	/**Represents the formatter used for the game blind cells, when blinds represent
	 * the pot limit value. Cash-game entries.*/
	static final CellFormatter potLimitBigBlind = new MoneyFormatter(LobbyKey.CASH_GAME_BIG_BLIND);
	/**Represents the formatter used for big blind values at the second limit level. */
	static final CellFormatter bigBlindSecondLevel = new MoneyFormatter(LobbyKey.CASH_GAME_BIG_BLIND, 0, 2);
	/**Represents the formatter used for the number of the seated players. Cash-game entries.*/
	private static final CellFormatter seatedPlayers = new CountFormatter(LobbyKey.CASH_GAME_SEATED_PLAYERS);
	/**Represents the formatter used for the maximum number of seats. Cash-game entries.*/
	private static final CellFormatter maxSeats = new CountFormatter(LobbyKey.CASH_GAME_MAX_SEATS);
	/**Represents the formatter used for the status values of the cash tables.
	 * Contains tracking and starred icons. Cash-game entries.*/
	private CellFormatter playerFlagFormat;
	/**Represents the formatter used for the table name cell. Cash-game entries.*/
	static final CellFormatter tableName = new RawFieldFormatter(LobbyKey.CASH_GAME_TABLE_NAME);
	/**Represents the formatter used for the combined game type/betting type cell. Cash-game entries.*/
	public static final CellFormatter bettingAndGameType = new CompositeFormatter("", bettingTypeFormat, " ", gameTypeFormat, "");
	/**Represents the formatter used for the betting range cell.Cash-game entries.*/
	static final CellFormatter limitRange = new BlindRange();
	/**Represents the formatter used for the occupied/maximum seats cells. Cash-game entries.*/
	static final CellFormatter seatsRatio = new CompositeFormatter(seatedPlayers, "/", maxSeats);
	/**Represents the formatter used for the flop percentage cell. Cash-game entries.*/
	static final CellFormatter flopPercentage = new CountFormatter(LobbyKey.CASH_GAME_FLOP_PERCENTAGE, "%", 1);
	/**Represents the formatter used for the average pot cell. Cash-game entries.*/
	static final CellFormatter averagePot = new MoneyFormatter(LobbyKey.CASH_GAME_AVERAGE_POT, 1);
	/**Represents the formatter used for the hands per hour cell. Cash-game entries.*/
	static final CellFormatter handsPerHour = new CountFormatter(LobbyKey.CASH_GAME_HANDS_PER_HOUR, 1);

	/** The player status. Header only. */
	static final RecordFormatter playerStatusHeader = new RawFieldFormatter(LobbyKey.CASH_GAME_PLAYER_STATUS_HEADER);
	/** The name of the table. Header only. */
	static final RecordFormatter tableNameHeader = new TableHeaderFormatter(LobbyKey.CASH_GAME_HEADER_TABLE_NAME);
	/** The seats and seats max. Header only. */
	static final RecordFormatter seatsMaxHeader  = new TableHeaderFormatter(LobbyKey.CASH_GAME_HEADER_SEATS_MAX);
	/** The betting and game information. Header only. */
	static final RecordFormatter gameLimitHeader = new TableHeaderFormatter(LobbyKey.CASH_GAME_HEADER_GAME_LIMIT_INFO);
	/** The table stakes. Header only. */
	static final RecordFormatter stakesHeader = new TableHeaderFormatter(LobbyKey.CASH_GAME_HEADER_STAKES);
	/** The average pot. Header only. */
	static final RecordFormatter averagePotHeader = new TableHeaderFormatter(LobbyKey.CASH_GAME_HEADER_AVERAGE_POT);
	/** The flop percentage. Header only. */
	static final RecordFormatter flopPercentageHeader = new TableHeaderFormatter(LobbyKey.CASH_GAME_HEADER_FLOP_PERCENTAGE);
	/** The fourth street percentage. */
	static final RecordFormatter fourthStreetHeader = new TableHeaderFormatter(LobbyKey.CASH_GAME_HEADER_FOURTH_STREET_PERCENTAGE);
	/** The hands per hour. Header only. */
	static final RecordFormatter handsPerHourHeader = new TableHeaderFormatter(LobbyKey.CASH_GAME_HEADER_HANDS_PER_HOUR);

	/**Represents the formatter used for the tournament name cell. */
	private CellFormatter nameFormat;
	/**Represents the formatter used for number of enrolled players. Tournament entries.*/
	static final CellFormatter enrolledFormat = new CountFormatter(LobbyKey.TOURNAMENT_ENROLLED);
	/**Represents the formatter used for the tournament status cell. Tournament entries.*/
	static final CellFormatter statusFormat = new StatusFormatter(LobbyKey.TOURNAMENT_STATUS);
	/**Represents the formatter used for the ticket indication cell. Tournament entries.*/
	CellFormatter ticketFormat;
	/**Represents the formatter used for the tournament start time cell. Tournament entries.*/
	static final CellFormatter startTimeFormat = new StartTimeFormatter(LobbyKey.TOURNAMENT_START_TIME);
	/**Represents the formatter used for the registration code cell. Tournament entries.*/
	static final CellFormatter registrationFormat = new RegistrationCodeFormatter();
	/**Represents the formatter used for the registered/maximum users cell. Tournament entries.*/
	static final CellFormatter enrolledSeatsFormat = new CompositeFormatter(enrolledFormat, "/", maxSeats);

	/** User registration status. Header only. */
	static final RecordFormatter userStatusHeader = new RawFieldFormatter(LobbyKey.TOURNAMENT_USER_REGISTRATION_STATUS_HEADER);
	/** Tournament name. Header only. */
	static final RecordFormatter nameHeader = new TableHeaderFormatter(LobbyKey.TOURNAMENT_NAME_HEADER);
	/** Tournament status. Header only. */
	static final RecordFormatter statusHeader = new TableHeaderFormatter(LobbyKey.TOURNAMENT_STATUS_HEADER);
	/** Tournament buy-in. Header only. */
	static final RecordFormatter buyInHeader = new TableHeaderFormatter(LobbyKey.TOURNAMENT_BUY_IN_HEADER);
	/** Tournament start time. Header only. */
	static final RecordFormatter startTimeHeader = new TableHeaderFormatter(LobbyKey.TOURNAMENT_START_TIME_HEADER);
	/** Tournament enrolled players. Header only. */
	static final RecordFormatter enrolledHeader = new TableHeaderFormatter(LobbyKey.TOURNAMENT_ENROLLED_HEADER);
	/** Registered and available seats. Header only. */
	static final RecordFormatter regSeatsHeader = new TableHeaderFormatter(LobbyKey.TOURNAMENT_REG_SEATS_HEADER);

	/** Set of formatters for cash-game result table. */
	public static final RecordFormatter[] talroTixColumns = new RecordFormatter[] {
	    	playerStatusHeader,
	    	tableNameHeader,
	    	gameLimitHeader,
	    	stakesHeader,
			seatsMaxHeader,
			averagePotHeader,
			flopPercentageHeader,
			handsPerHourHeader
	    };

	/** Alternative set of formatters for cash-game result table. */
	public static final RecordFormatter[] talroTixColumnsAlt = new RecordFormatter[] {
		playerStatusHeader,
		tableNameHeader,
		gameLimitHeader,
		stakesHeader,
		seatsMaxHeader,
		averagePotHeader,
		fourthStreetHeader,
		handsPerHourHeader
	};

	/**Holds formatters that can be used to display information about a cash-game table.*/
	private CellFormatter[] cashRowFormatters;

	/** Set of formatters for tournament result table in regular mode. */
	public static final RecordFormatter[] tournamentHeaders = new RecordFormatter[] {
		userStatusHeader,
		startTimeHeader,
		nameHeader,
		gameLimitHeader,
		buyInHeader,
		enrolledHeader,
		statusHeader
	};

	/**Holds formatters that can be used to display information about a tournament row.*/
	private CellFormatter[] tournamentRowFormatters;

	/** Set of formatters for tournament result table in compact mode. */
	public static final RecordFormatter[] tournamentCompactHeaders = new RecordFormatter[] {
		userStatusHeader,
		nameHeader,
		gameLimitHeader,
		buyInHeader,
		regSeatsHeader,
		statusHeader
	};

	/**Holds formatters that can be used to display information about a tournament row.*/
	private CellFormatter[] tournamentCompactFormatters;
	//END COLUMN DEFINITIONS
	
	private final MessageProvider strings;

	/**
	 * Becomes the PlayerFlagFormatter filter, and tables it accepts are flagged "U".
	 */
	private final LobbyQueryFilter stats;

	/**
	 * Shared by two formatters: cash tables found here get "*" and tournaments found here get the
	 * "*" name icon.
	 */
	private final StarPlayerRepository lookup;

	/**
	 * Creates a new instance of this class, preparing all the formatters
	 * for use in the application.
	 * @param strings Message provider used to get translations when
	 * formatting the table.
	 * @param stats Statistics filter. Needed to know if user is playing or
	 * not, so the relevant icon can be displayed.
	 * @param lookup Player lookup repository.
	 */
	public TableColumns(MessageProvider strings, LobbyQueryFilter stats,
		StarPlayerRepository lookup) {
		this.strings = strings;
		this.stats = stats;
		this.lookup = lookup;
		// Must run after the three fields are set, because the formatters built per instance take
		// them as arguments.
		initialize();
	}

	/**
	 * Builds only the formatters that need constructor arguments. The static formatters exist once
	 * per class and are shared by every instance and by all three arrays below.
	 */
	private void initialize() {
		//Formatters for the cash tables.
		playerFlagFormat = new PlayerFlagFormatter(lookup, stats);
		// The order must match talroTixColumns cell by cell: flag, table name, game and limit,
		// stakes (limitRange), seats, average pot, flop percentage, hands per hour. With
		// talroTixColumnsAlt the seventh cell is still the flop percentage.
		cashRowFormatters = new CellFormatter[] {
			playerFlagFormat,
			tableName,
			bettingAndGameType,
			limitRange,
			seatsRatio,
			averagePot,
			flopPercentage,
			handsPerHour
		};

		//Formatters for the tournaments.
		nameFormat = new TournamentNameFormatter(lookup);
		// Built per instance because it needs the message provider for the freeroll and
		// ticket-only captions. It fills the buy-in column.
		ticketFormat = new TicketFormatter(strings);
		// The order must match tournamentHeaders: registration code, start time, name, game and
		// limit, buy-in, enrolled, status. Reordering one without the other puts values under the
		// wrong headers.
		tournamentRowFormatters = new CellFormatter[] {
			registrationFormat,
			startTimeFormat,
			nameFormat,
			bettingAndGameType,
			ticketFormat,
			enrolledFormat,
			statusFormat
		};

		// The order must match tournamentCompactHeaders. Compared with the regular set, it drops
		// the start time and shows enrolled and maximum seats as "12/100". The maximum comes from
		// the CASH_GAME_MAX_SEATS field, the same formatter used in the cash seats ratio.
		tournamentCompactFormatters = new CellFormatter[] {
			registrationFormat,
			nameFormat,
			bettingAndGameType,
			ticketFormat,
			enrolledSeatsFormat,
			statusFormat
		};
	}

	/**
	 * Returns all the defined formatters for cash tables.
	 * @return Array of the defined formatters for cash tables.
	 */
	public CellFormatter[] getCashRowFormatters() {
		// Returns this instance's own array, not a copy, so changes made by a caller are seen by
		// every later user of this instance.
		return cashRowFormatters;
	}

	/**
	 * Returns all the defined formatters for tournaments.
	 * @return Array of the defined formatters for tournaments.
	 */
	public CellFormatter[] getTournamentRowFormatters() {
		// Returns the instance's array itself, not a copy.
		return tournamentRowFormatters;
	}

	/**
	 * Returns all the defined formatters for compact tournaments.
	 * @return Array of the defined formatters for compact tournaments.
	 */
	public CellFormatter[] getTournamentCompactFormatters() {
		// Returns the instance's array itself, not a copy.
		return tournamentCompactFormatters;
	}
}
