/*
 * Fixed combo box settings: visible, borderless, non-opaque, up to 20 rows unless a row count is
 * given, with bounds sized from two button skins' normal images.
 */
package app.model3;

import app.graphics.GeometryConverter;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.SplitImageButtonSkin;

import java.awt.Rectangle;

import javax.swing.border.Border;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

public class DefaultComboBoxConfig implements ComboBoxConfig {
	
	private ComboBoxUI ui;
	private Rectangle bounds;
	private int maxRow = 20;

  public DefaultComboBoxConfig(ComboBoxUI ui, SplitImageButtonSkin button, ButtonSkin arrow, int x, int y) {
		init(ui, button, arrow, x, y);
	}
	
	public DefaultComboBoxConfig(BasicComboBoxUI ui, SplitImageButtonSkin button, SplitImageButtonSkin arrow, int x, int y, int rows) {
		init(ui, button, arrow, x, y);
		// Applied after init, overriding the default of 20.
		this.maxRow = rows;
	}

  private void init(ComboBoxUI ui, SplitImageButtonSkin button, ButtonSkin arrow, int x, int y) {
    int width = GeometryConverter.imageModelSize(button.normalImage).getWidth();
    int height = GeometryConverter.imageModelSize(arrow.normalImage).getHeight();
    // Width comes from the button image and height from the arrow image less one: at x=10, y=5
    // with a 120-wide button image and a 24-high arrow image the bounds are (10, 5, 120, 23).
    this.bounds = new Rectangle(x, y, width, height - 1);
    this.ui = ui;
  }

	public boolean isVisible() {
		return true;
	}

	public int getMaxRowCount() {
		return maxRow;
	}

	public Border getBorder() {
		return null;
	}

	public boolean isOpaque() {
		return false;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public ComboBoxUI getUI() {
		return ui;
	}

}
