/*
 * Plays clips from a SoundClipProvider, gated by the user's sound-enabled preference. The flag is
 * read from UserPreferences at construction and kept current through onSoundEnabledChanged,
 * because the player registers itself as a preference listener. playNow ignores the flag, while
 * playIfEnabled checks it first.
 */
package sound;

import app.log.Logger2;
import app.preferences.NullPreferenceListener;
import app.preferences.UserPreferences;
import crash.report.ProblemSink;
import crash.report.ThrottledSink;

import java.applet.AudioClip;

/**
 * Plays sounds given sounds clips if the user's permissions allow.
 */
public class SoundClipPlayer extends NullPreferenceListener implements SoundPlayer
{
   private boolean enabled;
   private final Logger2 logger = Logger2.getInstance();
   private final SoundClipProvider clipProvider;
   private final ProblemSink errorReporter;

   public SoundClipPlayer(final SoundClipProvider clipProvider,
         final UserPreferences preferences,
         final ProblemSink reporter)
   {
      this.clipProvider = clipProvider;
      // The given sink is wrapped in a ThrottledSink built with the value 1.
      this.errorReporter = new ThrottledSink(reporter, 1);
      this.enabled = preferences.getSoundEnabled();
      preferences.addListener(this);
   }

   @Override
   public void onSoundEnabledChanged(final boolean enabled)
   {
      this.enabled = enabled;
   }

   /**
    * Plays a sound IF the user's permissions allow.
    *
    * @param effect
    */
   public void playIfEnabled(final SoundEffect effect)
   {
      if (enabled) {
         playNow(effect);
      }
   }

   /**
    * Plays a sound regardless of the user's sound enabled state.
    *
    * @param effect
    */
   public void playNow(final SoundEffect effect)
   {
      final AudioClip clip = selectClip(effect);
      // A NoClassDefFoundError from play goes to the throttled problem sink, and any other
      // Throwable is only logged, so a failing clip never propagates out of playNow.
      try {
         clip.play();
      } catch(NoClassDefFoundError e) {
         errorReporter.reportProblem("Linux IcedTea plugin sound play error", "Could not play sound clip: " + e.getMessage());
      }
      catch(Throwable e)
      {
         logger.warn(this, "Could not play sound clip: " + e.getMessage());
      }
   }

   private AudioClip selectClip(final SoundEffect effect)
   {
      return clipProvider.getClip(effect);
   }

}
