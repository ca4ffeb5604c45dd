package app.table2;

import app.preferences.GameTableViewMode;

/**
 * Base of the factories that build one part of the table scene from the table layout: one
 * variant for the plates view mode and one for every other mode (small/normal/large tables).
 * Subclasses narrow the return type of the two create methods; callers cast the result of build.
 */
public abstract class TableLayoutFactory {

	/**
	 * Builds the variant for the given view mode: PLATES gets the plates layout, every other mode
	 * the normal one.
	 */
	public Object build(GameTableViewMode mode) {
		if (mode == GameTableViewMode.PLATES) {
			return createPlatesLayout();
		}
		return createNormalLayout();
	}

	protected abstract Object createNormalLayout();

	protected abstract Object createPlatesLayout();
}
