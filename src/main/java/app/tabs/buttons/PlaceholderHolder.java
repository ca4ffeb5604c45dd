/*
 * Empty package-private class with no fields or methods.
 */
package app.tabs.buttons;

class PlaceholderHolder {
}
