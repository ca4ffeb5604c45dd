/*
 * Declares an empty package-private class with no members.
 */
package app.notes2;

class UnusedStub {

}
