package sound;

import app.client2.TableEventSource;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;

import javax.swing.Timer;

/**
 * A SoundPlayer that does not emit sounds when the player is connecting/connected to a table until a certain amount
 * of time has passed since they last connected.
 */
public class ConnectionAwareSoundPlayer implements SoundPlayer, GameEventListener
{
   private final SoundPlayer delegate;
   private final Timer timer;
   private final TableEventSource eventSource;
   boolean muted = true;

   public ConnectionAwareSoundPlayer(final SoundPlayer delegate, final TableEventSource eventSource)
   {
      final long muteTime = 3000;
      this.delegate = delegate;
      TimerListener listener = new TimerListener(this);
      this.timer = new Timer((int)(muteTime), listener);
      this.timer.setRepeats(false);
      this.eventSource = eventSource;
      register(eventSource);
   }

   private void register(final TableEventSource table)
   {
      table.addListener(this);
   }

   public void dispose()
   {
      this.eventSource.removeListener(this);
   }

   /**
    * Plays a sound if the player has not just connected.
    * Use this method to play sound effects for game events.
    *
    * @param effect the sound to play
    */
   public void playIfEnabled(final SoundEffect effect)
   {
      if (!muted) {
         delegate.playIfEnabled(effect);
      }
   }

   /**
    * Plays a sound immediately.
    * Use this method to play sounds which are meant to be played regardless of the user's sound settings.
    *
    * @param effect the sound to play
    */
   public void playNow(final SoundEffect effect)
   {
      delegate.playNow(effect);
   }

   public void onEvent(final PlayerEvent event)
   {
      if (event.getType() == PlayerEventType.CONNECTED) {
         muted = true;
         timer.restart();
      } else if (event.getType() == PlayerEventType.DISCONNECTED) {
         muted = true;
         timer.stop();
      }
   }
}
