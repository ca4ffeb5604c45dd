package sound;

import focus.FocusPolicy;

/**
 * A SoundPlayer that applies the Enabled config of the FocusPolicy to the method invocation results,
 * using another SoundPlayer as delegate.
 * Useful when you don't want the focus to affect calls to playNow().
 */
public class ConditionalSoundPlayer implements SoundPlayer
{
   private final SoundPlayer delegate;
   private final FocusPolicy focusPolicy;

   /**
    * Constructs a conditional sound player.
    *
    * @param delegate the sound player which will perform the actual playback
    * @param focusPolicy the policy used to determine if the sound should be played
    */
   public ConditionalSoundPlayer(SoundPlayer delegate, FocusPolicy focusPolicy)
   {
      this.delegate = delegate;
      this.focusPolicy = focusPolicy;
   }

   /**
    * Plays a sound if the FocusPolicy of this instance returns true for enabled().
    *
    * @param effect effect to play
    */
   public void playIfEnabled(SoundEffect effect)
   {
      if (focusPolicy.isEnabled()) {
         delegate.playIfEnabled(effect);
      }
   }

   /**
    * Plays a sound immediately.
    * Use this method to play sounds which are meant to be played regardless of the user's sound settings.
    *
    * @param effect the sound to play
    */
   public void playNow(SoundEffect effect) {
      delegate.playNow(effect);
   }
}
