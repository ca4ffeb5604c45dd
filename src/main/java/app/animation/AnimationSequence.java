/*
 * Plays its animations one after another. Only the head of the list is updated, and when it
 * finishes it is removed and the next one is started. When the list empties, the completion action
 * runs. skipToEnd finishes every remaining animation at once and then runs the action.
 */
package app.animation;

import java.util.ArrayList;
import java.util.List;

public class AnimationSequence implements Animation
{
private List animations;
private Animation current;
private Action2 onFinished;

public AnimationSequence() { this(new NoOpCompletionCallback()); }

public AnimationSequence(final Action2 onFinished)
{
animations = new ArrayList();
this.onFinished = onFinished;
this.current = null;
}

public void add(final Animation animation) { animations.add(animation); }

public void start()
{
if (animations.isEmpty()) return;
startAnimation((Animation) animations.get(0));
}

private void startAnimation(Animation animation)
{
animation.start();
current = animation;
}

public void update2()
{
if (animations.isEmpty()) return;
final Animation animation = (Animation) animations.get(0);
animation.update2();
if (animation.isFinished())
{
animations.remove(0);
current = null;
if (!animations.isEmpty()) startAnimation((Animation) animations.get(0));
}
// This is reached only when the list was non-empty on entry, because of the early return above. So
// through updates the action fires once, when the last animation finishes.
if (isFinished()) onFinished.execute();
}

public void skipToEnd()
{
for (Animation animation: (List<Animation>) animations)
{
// Animations after the current one were never started, so each is started before it is skipped.
if (animation != current) animation.start();
animation.skipToEnd();
}
animations.clear();
current = null;
onFinished.execute();
}

public boolean isFinished() { return animations.isEmpty(); }
}
