/*
 * Listener that answers every action event by calling closeSelected on its SelectionActions
 * target; neither the event nor the stored owner changes what it does.
 */
package app.context;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui.tabs.SelectionActions;

class DelegatingActionListener implements ActionListener {

  final SelectionActions target;

  final ComponentBuilder owner;

  DelegatingActionListener (ComponentBuilder owner, SelectionActions target) {
    this.owner = owner;
    this.target = target;
  }

  public void actionPerformed (ActionEvent evt) {
    this.target.closeSelected ();
  }
}
