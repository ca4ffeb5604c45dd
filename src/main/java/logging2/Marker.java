/*
 * Empty package-private class with no fields, methods or declared constructor.
 */
package logging2;

class Marker {
}
