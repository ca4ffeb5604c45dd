/*
 * Empty package-private class with no members.
 */
package app.client2;

class Placeholder {
}
