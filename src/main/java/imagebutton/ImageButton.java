/*
 * Swing button drawn from a ButtonSkin's images. The normal image sets the preferred size, the
 * default fill, border and focus are turned off, and paintComponent draws the rollover, pressed or
 * normal image at the origin according to the button model's state.
 */
package imagebutton;

import app.tabs.keys.ButtonSkin;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.plaf.basic.BasicButtonUI;

public class ImageButton extends JButton {

  private ButtonSkin model;
  private BasicButtonUI ui;

  public ImageButton(ButtonSkin model) {

    this.model = model;
    this.ui = new BasicButtonUI();

    setUI(ui);
    setPreferredSize(new Dimension(this.model.normalImage.getWidth(null),
                                   this.model.normalImage.getHeight(null)));
    setContentAreaFilled(false);
    setFocusable(false);
    setBorder(BorderFactory.createEmptyBorder());
    setBorderPainted(false);
    // Without rollover enabled the button model never reports isRollover, so the rollover image
    // would never be drawn.
    setRolloverEnabled(true);
  }

  @Override
  public void updateUI() {
    // Reinstalling the stored BasicButtonUI after super.updateUI keeps a look-and-feel change from
    // replacing it.
    super.updateUI();
    setUI(ui);
  }

  @Override
  protected void paintComponent(Graphics g) {

    super.paintComponent(g);

    // Pressed takes precedence over rollover, so a pressed button under the pointer shows the pressed image.
    if (getModel().isRollover() && !getModel().isPressed()) {

      g.drawImage(model.rolloverImage, 0, 0, null);
    }
    else if (getModel().isPressed()) {

      g.drawImage(model.pressedImage, 0, 0, null);
    }
    else {

      g.drawImage(model.normalImage, 0, 0, null);
    }
  }
}
