/*
 * On attach, sets the frame's expanded flag from the enabled argument and then applies the given
 * scale.
 */
package app.frame;

public class ScaleFeature extends LifecycleComponent {
    private double scale;
    private boolean enabled;

    public ScaleFeature(double scale, boolean enabled) {
        this.scale = scale;
        this.enabled = enabled;
    }

    @Override
    protected void onAttach(AppFrame newFrame) {
        super.onAttach(newFrame);
        newFrame.setExpanded(enabled);
        newFrame.setScale(scale);
    }
}
