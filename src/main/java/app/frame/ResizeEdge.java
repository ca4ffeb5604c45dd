package app.frame;

/**
 * Represents a resize drag handle on the frame.
 */
enum ResizeEdge {
    /**
     * Declaration order fixes ordinal values, so reordering changes any ordinal-based use.
     */
    RIGHT,    NONE, BOTTOM,  CORNER
}
