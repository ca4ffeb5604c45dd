/*
 * Panel set up entirely in its constructor: it passes a DefaultButtonFactory to BasePanel, sets
 * its opacity from the overlay flag, and takes its background image and bounds rectangle from the
 * given ImageWidget.
 */
package dialog2;

import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.GeometryConverter;
import app.tabs.keys.ImageWidget;

public class DialogPanel extends BasePanel {

  public DialogPanel(
      final ImageWidget attribute,
      boolean overlay,
      ComponentBuilder parent) {

    super(parent, new DefaultButtonFactory());

    setOpaque(overlay);
    setBackgroundImage(attribute.image);
    setBounds(GeometryConverter.imageRectangleOf(attribute));
  }
}
