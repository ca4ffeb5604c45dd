package app.tabs.buttons;

import java.awt.Dimension;

/**
 * Computes the size a component wants, e.g. from its text (TextFieldSizer) or its bounds
 * (ComponentSizer).
 */
public interface SizeProvider {
    Dimension computeSize();
}
