/*
 * Declares an empty package-private class with no fields or methods.
 */
package app.client2;

class Placeholder2 {}
