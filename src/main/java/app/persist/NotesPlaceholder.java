/*
 * Package-private class with no members and no code.
 */
package app.persist;

class NotesPlaceholder {
}
