/*
 * Empty package-private class with no fields or methods.
 */
package app.rebuy;

class RebuyMarker { }
