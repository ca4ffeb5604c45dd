package app.animation;

/**
 * Holds a time on a timeline and the value at that time; it has no setters.
 */
class KeyFrame
{
private float time;
private Object value;

public KeyFrame(float time, final Object value)
{
this.time = time;
this.value = value;
}

public float getTime() { return time; }
public Object getValue() { return value; }
}
