/*
 * Package-private class with no fields or methods of its own.
 */
package app.log3;

class EmptyHolder {
}
