/*
 * ButtonFactory that ignores the skin and returns a new NullButton on every call.
 */
package app.context;

import javax.swing.JButton;

import app.tabs.keys.SplitImageButtonSkin;
import talbelor.NullButton;

public class DefaultButtonFactory implements ButtonFactory {

  public JButton  createButton (SplitImageButtonSkin skin) {
    return new NullButton ();
  }
}
