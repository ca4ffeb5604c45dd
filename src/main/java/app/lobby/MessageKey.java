/*
 * Package-private enum holding the single key constant below.
 */
package app.lobby;

enum MessageKey {

	PLAYERNOTES_UNREACHABLE_MESSAGE_TYPE_KEY;
}
