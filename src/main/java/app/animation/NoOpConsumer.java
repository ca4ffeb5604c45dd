package app.animation;

/**
 * Value listener that discards every value it receives.
 */
public class NoOpConsumer implements ValueListener
{
@Override public void accept(final Object object) {}
}
