/*
 * Pairs an Animation2 with a ValueListener: each updateValue call reads the animation's current
 * value and hands it to the listener. skipToEnd stops the animation rather than jumping it
 * forward.
 */
package app.animation;

class AnimationBinding
{
private Animation2 animation;
private ValueListener consumer;
final AnimationTimeline owner;

public AnimationBinding(final AnimationTimeline owner, final Animation2 animation, final ValueListener consumer)
{
this.owner = owner;
this.animation = animation;
this.consumer = consumer;
}

public void start() { animation.start(); }

public void updateValue()
{
final Object o = animation.currentValue();
consumer.accept(o);
}

public void skipToEnd() { animation.stop(); }
public boolean isFinished() { return animation.isFinished(); }
}
