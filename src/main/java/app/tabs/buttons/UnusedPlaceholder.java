/*
 * Declares an empty package-private class that has no members at all.
 */
package app.tabs.buttons;

class UnusedPlaceholder {
}
