/*
 * An empty package-private class with no fields and no methods.
 */
package app.actionpanel;

class ActionKindMap {
}
