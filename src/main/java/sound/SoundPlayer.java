package sound;

/**
 * Plays sound clips.
 */
public interface SoundPlayer
{
   /** Plays a sound clip if sound has been enabled by the user.
    * Note: The semantics of "if" may change at any time,
    * e.g. when they decide to set their sound to off.
    *
    * @param effect the sound to play
    */
   void playIfEnabled(SoundEffect effect);

   /** Plays a sound clip immediately.
    * Use this method to play sounds which are meant to be played regardless of the user's sound settings
    * (e.g. test sound dialog).
    *
    * @param effect the sound to play
    */
   void playNow(SoundEffect effect);
}
