package crash.report;

/**
 * 
 * Categories of reported errors; each type gets its own sender.
 *
 */
public enum ReportType {
	/**
	 * Each constant adds a sender with its own quota.
	 */
	GENERIC, APPLICATION
}
