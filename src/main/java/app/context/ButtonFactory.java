/*
 * Factory contract that turns a SplitImageButtonSkin into a JButton.
 */
package app.context;

import javax.swing.JButton;

import app.tabs.keys.SplitImageButtonSkin;

public interface ButtonFactory {

  public JButton createButton (SplitImageButtonSkin skin);
}
