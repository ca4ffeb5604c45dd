/*
 * Mouse adapter that, on each mouse press, passes the CLICK effect to playIfEnabled on the owner's
 * settings.
 */
package app.context;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import sound.SoundEffect;

class ClickMouseAdapter extends MouseAdapter {

  ClickMouseAdapter(ComponentBuilder owner) {
    super();
    this.owner = owner;
  }

  final ComponentBuilder owner;

  @Override
  public void mousePressed (MouseEvent e) {
    this.owner.settings.playIfEnabled (SoundEffect.CLICK);
  }
}
