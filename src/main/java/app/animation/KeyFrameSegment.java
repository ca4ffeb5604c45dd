/*
 * Interpolator for the span between two key frames. It rescales timeline time into 0..1 within the
 * span and then samples the wrapped interpolator. For a span from 0.2 to 0.6, time 0.4 becomes
 * (0.4 - 0.2) / 0.4 = 0.5.
 */
package app.animation;

class KeyFrameSegment implements Interpolator
{
private float startTime;
private float endTime;
private float duration;
private Interpolator interpolator;
/**
 * The range checks below run only when assertions are enabled for Timeline.
 */
private static final boolean assertionsOff = !Timeline.class.desiredAssertionStatus();
final Timeline timeline;

public KeyFrameSegment(final Timeline timeline, float startTime, float endTime, final Interpolator interpolator)
{
this.timeline = timeline;
this.startTime = startTime;
this.endTime = endTime;
this.duration = endTime - startTime;
this.interpolator = interpolator;
}

public float getStartTime() { return startTime; }

public Object interpolate(float time)
{
if (!assertionsOff && !(time >= startTime)) throw new AssertionError("Time before start time");
if (!assertionsOff && !(time <= endTime)) throw new AssertionError("Time after end time");
final float localTime = (time - startTime) / duration;
return interpolator.interpolate(localTime);
}
}
