/*
 * Empty package-private type that declares no fields or methods.
 */
package launcher;

class AccessToken {
}
