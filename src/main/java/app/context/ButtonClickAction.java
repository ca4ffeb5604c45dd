/*
 * Swing action that, each time it fires, calls doClick on the wrapped TimedDisableButton and
 * ignores the event; the owning ComponentBuilder is only stored.
 */
package app.context;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.tabs.buttons.TimedDisableButton;

class ButtonClickAction extends AbstractAction {

  private TimedDisableButton button;

  ButtonClickAction (ComponentBuilder owner, TimedDisableButton button) {
    super();
    this.owner = owner;
    this.button = button;
  }

  final ComponentBuilder owner;

  public void  actionPerformed (ActionEvent evt) {
    this.button.doClick ();
  }
}
