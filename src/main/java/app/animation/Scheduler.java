package app.animation;

/**
 * Contract for running an update task at a frame interval, started and stopped on demand.
 */
public interface Scheduler
{
public void schedule(int frameTimeMillis, Runnable updateTask);
public boolean isRunning();
public void start();
public void stop();
}
