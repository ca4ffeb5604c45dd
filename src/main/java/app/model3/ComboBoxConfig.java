/*
 * Supplies the visibility, row limit, border, opacity, bounds and UI that ConfigurableComboBox
 * applies when it is built.
 */
package app.model3;

import java.awt.Rectangle;

import javax.swing.border.Border;
import javax.swing.plaf.ComboBoxUI;

public interface ComboBoxConfig {
	
	boolean isVisible();
	
	int getMaxRowCount();
	
	Border getBorder();
	
	boolean isOpaque();
	
	Rectangle getBounds();
	
	ComboBoxUI getUI();
	
}
