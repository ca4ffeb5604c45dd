/*
 * Action wrapper that plays the CLICK effect through the owner's settings and then passes the same
 * event on to the wrapped action.
 */
package app.context;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import sound.SoundEffect;

class ClickTrackingAction extends AbstractAction {

  private AbstractAction delegate;

  ClickTrackingAction  (ComponentBuilder owner, AbstractAction delegate) {
    super();
    this.owner = owner;
    this.delegate = delegate;
  }

  final ComponentBuilder owner;

  public void actionPerformed (ActionEvent evt) {
    // The sound comes first, so it still plays if the delegate then throws.
    this.owner.settings.playIfEnabled (SoundEffect.CLICK);
    this.delegate.actionPerformed (evt);
  }
}
