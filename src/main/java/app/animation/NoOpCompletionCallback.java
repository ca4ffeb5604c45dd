package app.animation;

/**
 * Completion action that does nothing; it is the default for AnimationSequence.
 */
class NoOpCompletionCallback implements Action2
{
public void execute() {}
}
