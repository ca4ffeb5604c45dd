/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package app.settings2;

public interface Tagged {
}
