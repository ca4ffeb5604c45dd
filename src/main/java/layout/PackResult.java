package layout;

/**
 * Outcome of one packing pass: how many windows were placed, how many of them sit in completed
 * rows, and the height those completed rows take.
 */
public class PackResult {
	private final int count;
	private final int completeItems;
	private final int completeHeight;

	public PackResult(int count, int completeItems, int completeHeight) {
		this.count = count;
		this.completeItems = completeItems;
		this.completeHeight = completeHeight;
	}

	public int count() {
		return count;
	}

	public int completeItems() {
		return completeItems;
	}

	public int completeHeight() {
		return completeHeight;
	}
}
