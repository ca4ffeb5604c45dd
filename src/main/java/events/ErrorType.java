/*
 * Single-constant enum marking an error that carries no distinguishing type.
 */
package events;

enum ErrorType {
    NO_UNIQUE_ERROR_TYPE
}
