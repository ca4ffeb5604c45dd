/*
 * Stand-in for the embedded browser library (DJ Native Swing), which no registry serves.
 * Only the members that app.browser calls are present.
 */
package chrriis.dj.nativeswing;

/**
 * A named option passed to a native component when it is built.
 */
public class NSOption {
	private final String name;

	public NSOption(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
