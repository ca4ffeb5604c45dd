package app.resizable;

/** State for displaying minimize/expand: open or minimized for a CollapsiblePanel or static for non-resizable. */
public enum DisplayState {
	/**
	 * STATIC is also used for a locked panel or one with no other resizable peer.
	 */
	OPEN, MINIMIZED, STATIC
}
