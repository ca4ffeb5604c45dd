package app.callback;

/**
 * Activatable whose activate and deactivate calls do nothing.
 */
public class NoOpActivatable implements Activatable
{
@Override public void activate() {}
@Override public void deactivate() {}
}
