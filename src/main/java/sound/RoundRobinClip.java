package sound;

import java.applet.AudioClip;
import java.util.List;

/** Plays sounds in turn.
 * This is implemented to work around the fact that AudioClip does not support
 * overlapping sounds.
 */
public final class RoundRobinClip implements AudioClip
{
   List clips;
   private int nextIndex;

   /** Plays sounds in turn
    */
   public RoundRobinClip(List clips)
   {
      assert clips.size() > 0;
      this.clips = clips;
   }

   public void play()
   {
      nextClip().play();
   }

   public void loop()
   {
      // N/A for this class
   }

   public void stop()
   {
      // N/A for this class
   }

   public AudioClip nextClip()
   {
      final int nextClipIndex = nextIndex++ % clips.size();
      return clips.get(nextClipIndex) != null ? ((AudioClip)clips.get(nextClipIndex)) : new NullAudioClip();
   }
}
