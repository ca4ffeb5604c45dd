/*
 * Clears the owner's muted flag when its non-repeating timer fires, which lets playIfEnabled
 * sounds through again.
 */
package sound;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerListener implements ActionListener
{
   final ConnectionAwareSoundPlayer owner;

   TimerListener(final ConnectionAwareSoundPlayer owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e)
   {
      owner.muted = false;
   }
}
