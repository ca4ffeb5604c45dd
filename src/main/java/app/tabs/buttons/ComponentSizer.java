/*
 * Reports a wrapped Swing component's current on-screen size as the size this provider supplies.
 */
package app.tabs.buttons;

import java.awt.Dimension;

import javax.swing.JComponent;

public class ComponentSizer implements SizeProvider {
    private final JComponent component;

    public ComponentSizer(final JComponent component) {
        super();
        this.component = component;
    }

    public Dimension computeSize() {
        return this.component.getSize();
    }
}
