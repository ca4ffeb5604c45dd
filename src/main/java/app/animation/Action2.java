package app.animation;

/**
 * A parameterless callback; JobAction implements it.
 */
interface Action2 {

    void execute();
}
