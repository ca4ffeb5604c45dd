/*
 * An empty package-private class; it holds no state and defines no behavior.
 */
package app.actionpanel;

class EmptyHolder {
}
