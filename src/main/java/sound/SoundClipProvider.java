package sound;

import java.applet.AudioClip;

/**
 * Acquires sound clips.
 */
public interface SoundClipProvider
{
   /**
    * @param effect the type of sound effect
    * @return a sound clip for this effect type
    */
   AudioClip getClip(SoundEffect effect);
}
