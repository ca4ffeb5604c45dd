/*
 * Contract for an animation that is started, updated per tick, skippable to its end, and checked
 * for completion.
 */
package app.animation;

public interface Animation
{
public void start();
public void update2();
public void skipToEnd();
public boolean isFinished();
}
