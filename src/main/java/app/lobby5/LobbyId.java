/*
 * Pairs each lobby with a fixed string code. fromCode performs the reverse lookup, and the
 * predicates test for one lobby or the cash pair.
 */
package app.lobby5;

public enum LobbyId {
	CASH_GAMES("poker5-lobby"),
	QUICK_SEAT("ring5-quick-seat"),
	WAITING_LISTS("sng-lobby"),
	SCHEDULED_TOURNAMENTS("tour-lobby"),
	;

	public boolean isMilaNia() {
		return CASH_GAMES.equals(this);
	}

	public boolean isTorraTro() {
		return QUICK_SEAT.equals(this);
	}

	public boolean isScheduledTournaments() {
		return SCHEDULED_TOURNAMENTS.equals(this);
	}

	public boolean isWaitingLists() {
		return WAITING_LISTS.equals(this);
	}

	public boolean isCashOrTorraTro() {
		return isMilaNia() || isTorraTro();
	}

	private LobbyId(String code) {
		this.code = code;
	}

	private String code;

	public String getCode() {
		return code;
	}

	@Override
	public String toString() {
		return "LobbyId[" + code + "]";
	}

	/**
	 * Performs a linear scan with exact, case-sensitive equals. For example, "sng-lobby" gives
	 * WAITING_LISTS. An unknown code, or null, throws IllegalArgumentException.
	 */
	public static LobbyId fromCode(String code) {
		LobbyId[] values = values();
		for (int i = 0; i < values.length; ++i) {
			LobbyId lobbyId = values[i];
			if (lobbyId.getCode().equals(code))
				return lobbyId;
		}
		throw new IllegalArgumentException("Unknown lobby descriptor: " + code);
	}
}
