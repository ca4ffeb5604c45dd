/*
 * Kinds of change that a ListEvent can report.
 */
package app.events5;

public enum ListEventType {
	SELECTED_ROW_CHANGED, LIST_CHANGED
}
