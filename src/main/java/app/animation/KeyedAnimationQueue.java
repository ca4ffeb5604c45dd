/*
 * Runs a separate AnimationSequence for each Job key, so animations under one key play in order
 * while different keys advance side by side. A key's sequence is created on its first enqueue,
 * with a JobAction for this queue and that key as its completion action. Keys to drop are
 * collected in the finished list and removed after each pass, so the map is never changed during
 * iteration. start only starts sequences not yet started, and a sequence that throws is reported
 * and dropped.
 */
package app.animation;

import crash.report.ExceptionReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KeyedAnimationQueue implements Animation
{
private Map queues;
private List started;
private List finished;
private ExceptionReporter exceptionReporter;

public KeyedAnimationQueue(ExceptionReporter exceptionReporter)
{
this.exceptionReporter = exceptionReporter;
reset();
}

private void reset()
{
queues = new HashMap();
started = new ArrayList();
finished = new ArrayList();
}

public void enqueue(Job key, Animation animation)
{
AnimationSequence queue = (AnimationSequence) queues.get(key);
if (queue == null)
{
queue = createQueue(key);
queues.put(key, queue);
}
queue.add(animation);
}

private AnimationSequence createQueue(final Job key)
{
return new AnimationSequence(new JobAction(this, key));
}

final void onQueueFinished(Job job)
{
final AnimationSequence queue = (AnimationSequence) queues.get(job);
// The key is marked for removal only if its sequence really has nothing left.
if (queue.isFinished()) finished.add(job);
}

private void removeFinished()
{
for (Job job: (List<Job>) finished) removeQueue(job);
finished.clear();
}

public void start()
{
for (Job job: (Set<Job>) queues.keySet())
if (!started.contains(job))
try
{
((AnimationSequence) queues.get(job)).start();
started.add(job);
}
catch (Throwable t)
{
exceptionReporter.reportException("Exception when starting queue " + job, t, true);
finished.add(job);
}
removeFinished();
}

public void update2()
{
for (Job job: (Set<Job>) queues.keySet())
try { ((AnimationSequence) queues.get(job)).update2(); }
catch (Throwable t)
{
exceptionReporter.reportException("Exception in update() for queue " + job, t, true);
finished.add(job);
}
removeFinished();
}

public void skipToEnd()
{
for (Job job: (Set<Job>) queues.keySet())
try { ((AnimationSequence) queues.get(job)).skipToEnd(); }
catch (Throwable t) { finished.add(job); }
removeFinished();
// Discards every remaining queue and its started record, whether or not its skip succeeded.
reset();
}

public boolean isFinished() { return queues.isEmpty(); }

private void removeQueue(Job job)
{
queues.remove(job);
started.remove(job);
}
}
