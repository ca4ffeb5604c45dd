package app.animation;

import app.log.Logger2;
import crash.report.ExceptionReporter;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/*
Summary:
- Plays animations sampled from Interpolators.
- Has one scheduler, started when animations are queued and stopped when all of them are done.
- Accepts play animation requests from other threads.
- Animations are updated on the scheduler's thread, in the order that they were added.
- Handles exceptions internally, so that other animations are not interrupted.

*/
public class AnimationRunner implements Runnable
{
private Scheduler scheduler;
private ExceptionReporter exceptionReporter;
private KeyedAnimationQueue queues;
private Queue animations;
private boolean paused;

public AnimationRunner(final Scheduler scheduler, ExceptionReporter exceptionReporter)
{
this.scheduler = scheduler;
this.exceptionReporter = exceptionReporter;
// Registered once, at 33 ms per frame (about 30 frames a second). Later, start and stop only
// switch it on and off.
this.scheduler.schedule(33, this);
// A concurrent queue, so other threads can add animations while the scheduler thread iterates.
this.animations = new ConcurrentLinkedQueue();
this.paused = false;
this.queues = new KeyedAnimationQueue(exceptionReporter);
}

public void playInQueue(final Job key, final Animation animation)
{
synchronized (this)
{
queues.enqueue(key, animation);
queues.start();
// Only while paused do queued animations run frame by frame. Otherwise every queue jumps straight
// to its end.
if (isPaused()) startScheduler();
else queues.skipToEnd();
}
}

public void play(final Animation animation)
{
// Started before the branch, so the immediate skipToEnd acts on a started animation.
animation.start();
if (isPaused()) queueAnimation(animation);
else playNow(animation);
}

public void stop()
{
// Stops frame updates, then ends every pending animation and queue and clears the list.
stopScheduler();
for (Animation animation: (Queue<Animation>) animations) skipToEndOf(animation);
queues.skipToEnd();
animations.clear();
}

public void setPaused(boolean isPaused) { this.paused = isPaused; }
public boolean isPaused() { return paused; }

public void run()
{
// An animation that throws is removed and reported, and the rest keep running in order.
final Iterator iterator = animations.iterator();
while (iterator.hasNext())
{
Animation animation = (Animation) iterator.next();
try { animation.update2(); }
catch (Throwable t)
{
iterator.remove();
reportError("update()", animation, t);
continue;
}
if (animation.isFinished()) iterator.remove();
}
queues.update2();
// Stops the scheduler once nothing is left. queueAnimation or playInQueue start it again.
synchronized (this)
{
if (animations.isEmpty() && queues.isFinished()) stopScheduler();
}
}

private synchronized void queueAnimation(Animation animation)
{
animations.add(animation);
startScheduler();
}

private void playNow(Animation animatable)
{
skipToEndOf(animatable);
}

private void startScheduler()
{
// Start and stop each check the current state first, so repeated calls are harmless.
if (scheduler.isRunning()) return;
scheduler.start();
}

private void stopScheduler()
{
if (!scheduler.isRunning()) return;
scheduler.stop();
}

private void skipToEndOf(Animation animation)
{
try { animation.skipToEnd();}
catch(Throwable t) { reportError("skipToEnd()", animation, t); }
}

private void reportError(String method, Animation animation, Throwable throwable)
{
Logger2.getInstance().exception(throwable);
final String detail = "Exception in " + method + " for modifier " + animation.toString();
// The animation is named by its toString in the report.
exceptionReporter.reportException(detail, throwable, true);
}
}
