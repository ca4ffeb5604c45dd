/*
 * On attach, gives the frame a fixed size and then centres it by passing a null component to
 * setLocationRelativeTo.
 */
package app.frame;

import java.awt.Component;
import java.awt.Dimension;

public class DimensionFeature extends LifecycleComponent {
    private Dimension size;

    public DimensionFeature(Dimension size) {
        this.size = size;
    }

    @Override
    protected void onAttach(AppFrame newFrame) {
        super.onAttach(newFrame);
        newFrame.setSize2(size);
        newFrame.setLocationRelativeTo((Component) null);
    }
}
