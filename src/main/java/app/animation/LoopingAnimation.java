/*
 * Repeats a base animation forever by sampling at elapsed time modulo the base duration. While not
 * running it returns the rest value, and it never reports finished.
 */
package app.animation;

public class LoopingAnimation extends BaseAnimation
{
private long period;

public LoopingAnimation(BaseAnimation base)
{
super(base);
period = base.getDuration();
}

@Override
public Object currentValue()
{
if (super.isRunning()) return super.valueAtTime(super.elapsedTime() % period);
return getRestValue();
}

@Override public boolean isFinished() { return false; }
}
