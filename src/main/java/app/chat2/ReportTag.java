package app.chat2;

/**
 * Builds the tag strings used to name chat rooms.
 */
public class ReportTag {

	private int operatorId;
	private String suffix;

	public ReportTag(int operatorId, String suffix) {
		this.operatorId = operatorId;
		this.suffix = suffix;
	}

	/**
	 * Gives "-<operatorId>-LO-0<suffix>". For example, operator 7 with suffix "ab" gives "-7-LO-0ab".
	 */
	public String toLoString() {
		StringBuilder sb=new StringBuilder();
		sb.append('-').append(operatorId).append("-LO").append('-').append(0).append(suffix);
		return sb.toString();
	}

	public String toTlString(String tournamentId) {
		StringBuilder sb=new StringBuilder();
		// Hyphens in the tournament id become underscores. For example, operator 7 with id "a-b"
		// gives "-7-TL-a_b".
		sb.append('-').append(operatorId).append("-TL").append('-').append(tournamentId.replaceAll("-", "_"));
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
