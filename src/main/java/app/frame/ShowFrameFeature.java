/*
 * Responds to its onFocus hook by calling start() on the given container.
 */
package app.frame;

public class ShowFrameFeature extends LifecycleComponent {

    @Override
    protected void onFocus(FrameContainer frameContainer) {
        frameContainer.start();
    }

}
