/*
 * A JCheckBox hidden, disabled and unselected via super, since its own setters ignore calls; it
 * paints nothing and always reports false for all three states.
 */
package talbelor;

import java.awt.Graphics;

import javax.swing.JCheckBox;

public class NullCheckBox extends JCheckBox {
	
	public NullCheckBox() {
		super.setVisible(false);
		super.setEnabled(false);
		super.setSelected(false);
	}

	public void paint(Graphics g) {
	}
	
	public void setVisible(boolean aFlag) {
	} 

	public void setEnabled(boolean b) {
	}

	public boolean isVisible() {
		return false;
	}

	public boolean isSelected() {
	    return false;
	}

	public boolean isEnabled() {
        return false;    
    }

}
