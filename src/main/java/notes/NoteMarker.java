/*
 * Declares an empty class with no fields or methods.
 */
package notes;

class NoteMarker {
}
