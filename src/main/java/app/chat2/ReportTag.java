package app.chat2;

/**
 * Builds the tag strings used to name chat rooms.
 */
public class ReportTag {

	private int playerId;
	private String token;

	public ReportTag(int playerId, String token) {
		this.playerId = playerId;
		this.token = token;
	}

	/**
	 * Gives "-<playerId>-LO-0<token>". For example, player 7 with token "ab" gives "-7-LO-0ab".
	 */
	public String toLoString() {
		StringBuilder sb=new StringBuilder();
		sb.append('-').append(playerId).append("-LO").append('-').append(0).append(token);
		return sb.toString();
	}

	public String toTlString(String tournamentId) {
		StringBuilder sb=new StringBuilder();
		// Hyphens in the tournament id become underscores. For example, player 7 with id "a-b"
		// gives "-7-TL-a_b".
		sb.append('-').append(playerId).append("-TL").append('-').append(tournamentId.replaceAll("-", "_"));
		return sb.toString();
	}

	public static String toGaString(String tournamentId, boolean isGamePlayStatistics) {
		if (isGamePlayStatistics) {
			return String.format("-GA-T5-%s", tournamentId);
		} else {
			return String.format("-GA-R5-%s", tournamentId);
		}
	}
}
