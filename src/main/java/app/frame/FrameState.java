/*
 * Lifecycle states that DefaultFrameContainer moves through: CREATED, OPEN, then DISPOSED.
 */
package app.frame;

enum FrameState {CREATED, OPEN, DISPOSED}
