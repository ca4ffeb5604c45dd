/*
 * An empty package-private class with no fields or methods.
 */
package app.valrinia;

class ReservedMarker {

}
