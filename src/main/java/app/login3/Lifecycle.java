/*
 * Contract for objects that can be started, stopped and disposed, as CompositeLifecycle drives
 * them.
 */
package app.login3;

public interface Lifecycle {
    void start();

    void stop();

    void dispose();
}
