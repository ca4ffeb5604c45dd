/*
 * Package-private class with no members, fields or methods.
 */
package app.payment;

class EmptyHolder {
}
