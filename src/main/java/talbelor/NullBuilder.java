/*
 * A NamedTextArea hidden and disabled via super, since its own setters ignore calls; it paints
 * nothing and always reports invisible and disabled.
 */
package talbelor;

import java.awt.Graphics;

import app.tabs.buttons.NamedTextArea;

public class NullBuilder extends NamedTextArea {
	
	public NullBuilder() {
		super("Null component builder");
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
