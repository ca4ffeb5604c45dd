/*
 * Builds a combo box from a ComboBoxConfig and keeps its configured UI across UI resets.
 */
package app.model3;

import javax.swing.JComboBox;
import javax.swing.plaf.ComboBoxUI;

public abstract class ConfigurableComboBox extends JComboBox {

  private ComboBoxUI ui;
	
	public ConfigurableComboBox(ComboBoxConfig config) {
		setVisible(config.isVisible());
		setMaximumRowCount(config.getMaxRowCount());
		setBorder(config.getBorder());
		setOpaque(config.isOpaque());
		this.ui = config.getUI();
		setUI(this.ui);
		setBounds(config.getBounds());
    setEditable(true);
	}
	
  @Override
  public void updateUI() {
    // Re-applies the stored UI so a look-and-feel update does not replace it.
    super.updateUI();
    setUI(this.ui);
  }

}
