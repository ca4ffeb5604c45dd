/*
 * Package-private class that declares no fields, methods or constructors.
 */
package logging3;

class EmptyLogHelper {
}
