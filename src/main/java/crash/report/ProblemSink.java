package crash.report;

/**
 * Implementations may drop reports, as ThrottledSink does once its limit is reached.
 */
public interface ProblemSink {
	/**
	 * Reports a problem with given type as string.
	 */
	void reportProblem(String type, String message);
}
