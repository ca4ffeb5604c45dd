package app.tabs;

/**
 * Register for any selection event with full selection details.
 */
public interface TabSelectionListener {
	/**
	 * Called after the new tab is shown and the old one hidden, before getSelected returns the new
	 * tab.
	 */
	void onSelectionChanged(TabSelection selection);
}
