package sorting;

/**
 * The sorting a server-driven lobby list arrives in, as the server's sort code.
 */
public class SortSpec {
	private final int code;

	public SortSpec(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
