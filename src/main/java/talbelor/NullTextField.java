/*
 * An ImageRadioButton hidden, unselected and disabled via super. Its setters, including setText
 * and setHandler, ignore input, it paints no component body, and it reports false for visible,
 * selected and enabled.
 */
package talbelor;

import java.awt.Graphics;

import app.tabs.buttons.ImageRadioButton;

import game.actions.NoOpAction;

import handlers.ChangeHandler;

public class NullTextField extends ImageRadioButton {
	
    public NullTextField() {
		super.setVisible(false);
		super.setSelected(false);
		super.setEnabled(false);
    }

	public void paintComponent(Graphics g) {
	}

	@Override
	public ChangeHandler getHandler() {
		// Returns a new NoOpAction on every call, so callers never get null.
		return new NoOpAction();
	}

	@Override
	public void setHandler(ChangeHandler action) {
	}

	public void setEnabled(boolean b) {
	}
    
    public void setText(String text) {
	}
    
    public void setVisible(boolean aFlag) {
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
