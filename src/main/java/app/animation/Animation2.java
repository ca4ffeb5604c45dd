/*
 * Contract for an animation that can be started, stopped and disabled, and that reports progress
 * and its current value.
 */
package app.animation;

public interface Animation2 {

    void start();

    void stop();

    void disable();

    boolean isFinished();

    boolean isRunning();

    Object currentValue();
}
