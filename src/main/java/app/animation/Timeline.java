/*
 * Interpolates a value over normalized time 0..1 from key frames added in increasing time order.
 * Each key frame after the first creates a KeyFrameSegment from the previous frame's value to the
 * new one. The segment's interpolator comes from a factory and can be time-remapped through a
 * CompositeInterpolator. interpolate needs at least one key frame: it clamps to the first or last
 * value outside the frames, and otherwise locates the segment by binary search on segment start
 * times.
 */
package app.animation;

import java.util.ArrayList;

public class Timeline implements Interpolator
{
private InterpolatorFactory defaultFactory;
private ArrayList segments;
private ArrayList keyFrames;

public Timeline(final InterpolatorFactory defaultFactory)
{
this.defaultFactory = defaultFactory;
keyFrames = new ArrayList();
segments = new ArrayList();
}

public void addKeyFrame(final KeyFrame keyFrame, final InterpolatorFactory factory, FloatInterpolator modifier)
{
final int keyFrameCount = keyFrames.size();
// Times must strictly increase and stay within 0..1, but both checks run only with assertions
// enabled.
assert keyFrameCount == 0 || keyFrame.getTime() > ((KeyFrame) keyFrames.get(keyFrameCount - 1)).getTime(): "Trying to add key frame inside sequence.";
assert keyFrame.getTime() >= 0.0 && keyFrame.getTime() <= 1.0: "Trying to add time outside permitted range.";
keyFrames.add(keyFrame);
// The first frame has no predecessor, so it adds no segment.
if (keyFrameCount > 0)
{
final KeyFrame lastKeyFrame = (KeyFrame) keyFrames.get(keyFrameCount - 1);
final float startTime = lastKeyFrame.getTime();
final float endTime = keyFrame.getTime();
final Interpolator interpolator = factory.create(lastKeyFrame.getValue(), keyFrame.getValue());
final Interpolator interpolatorUsed;
// Without a modifier the factory's interpolator sees segment-local time directly.
if (modifier == null) interpolatorUsed = interpolator;
else interpolatorUsed = new CompositeInterpolator(interpolator, modifier);
final KeyFrameSegment segment = new KeyFrameSegment(this, startTime, endTime, interpolatorUsed);
segments.add(segment);
}
}

/**
 * Uses the default factory and no time modifier.
 */
public void addValue(float time, Object newValue) { addValueWithFactory(time, newValue, defaultFactory); }

public void addValueWithFactory(float time, Object newValue, InterpolatorFactory factory)
{
addValueWithFactoryAndModifier(time, newValue, factory, null);
}

public void addValueWithModifier(float time, Object newValue, FloatInterpolator modifier)
{
addValueWithFactoryAndModifier(time, newValue, defaultFactory, modifier);
}

public void addValueWithFactoryAndModifier(float time, Object newValue, InterpolatorFactory factory, FloatInterpolator modifier)
{
addKeyFrame(new KeyFrame(time, newValue), factory, modifier);
}

public Object interpolate(float time)
{
if (time < ((KeyFrame) keyFrames.get(0)).getTime()) return ((KeyFrame) keyFrames.get(0)).getValue();
if (time > ((KeyFrame) keyFrames.get(keyFrames.size() - 1)).getTime()) return ((KeyFrame) keyFrames.get(keyFrames.size() - 1)).getValue();
// With a single key frame there are no segments, so every time returns that frame's value.
if (segments.isEmpty()) return ((KeyFrame) keyFrames.get(0)).getValue();
final Interpolator interpolator = findSegment(time);
return interpolator.interpolate(time);
}

// Binary search for the last segment whose start time is not after the given time.
private Interpolator findSegment(float time)
{
int segmentIndex = 0;
int start = 0;
int end = segments.size() - 1;
int mid = start;
boolean found = false;
while (start <= end && !found)
{
mid = (end + start) / 2;
segmentIndex = mid;
if (time < ((KeyFrameSegment) segments.get(mid)).getStartTime())
{
end = mid - 1;
continue;
}
// The search moves right only when time is strictly after the next segment's start. At an exact
// boundary the earlier segment is kept: with segments starting at 0 and 0.5, time 0.5 stays in the
// first segment at local time (0.5 - 0) / 0.5 = 1.
if (segmentIndex < segments.size() - 1 && time > ((KeyFrameSegment) segments.get(mid + 1)).getStartTime())
{
start = mid + 1;
continue;
}
found = true;
}
return (Interpolator) segments.get(segmentIndex);
}
}
