package crash.report;

/**
 * 
 * Allows to put a limit on problems reported through the given {@link ProblemSink}.
 *
 */
public class ThrottledSink implements ProblemSink {

	private ProblemSink sink;
	private int limit;
	private int count;

	public ThrottledSink(ProblemSink sink, int limit) {
		this.sink = sink;
		this.limit = limit;
		count = 0;
	}

	@Override
	public void reportProblem(String type, String message) {
		// Counted only after forwarding, so a sink that throws does not use up the limit. A limit
		// of 0 forwards nothing.
		if (!isLimitReached()) {
			sink.reportProblem(type, message);
			count++;
		}
	}
	
	public boolean isLimitReached() {
		return count >= limit;
	}
	
	
	
}
