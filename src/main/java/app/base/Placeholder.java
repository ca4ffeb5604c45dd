/*
 * An empty package-private class without any members.
 */
package app.base;

class Placeholder {
}
