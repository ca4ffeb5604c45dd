/*
 * Implemented by objects that report an active flag and can be reset.
 */
package app.base;

public interface Activatable {

    boolean isActive();

    void reset();
}
