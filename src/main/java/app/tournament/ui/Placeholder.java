/*
 * Declares an empty package-private class with no members or behaviour.
 */
package app.tournament.ui;

class Placeholder {}
