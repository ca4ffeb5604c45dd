/*
 * A JComboBox hidden and disabled via super, since its own setters ignore calls; it paints nothing
 * and always reports invisible and disabled.
 */
package talbelor;

import java.awt.Graphics;

import javax.swing.JComboBox;

public class NullComboBox extends JComboBox {
	
	public NullComboBox() {
		super.setVisible(false);
		super.setEnabled(false);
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

	public boolean isEnabled() {
        return false;    
    }

}
