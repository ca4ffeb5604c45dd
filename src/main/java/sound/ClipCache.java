/*
 * Loads clips for the SoundEffect values once, at construction, and serves them by effect.
 * DEAL_CARD and BET get a RoundRobinClip over three copies of one clip, and the rest get a single
 * clip. An effect whose resource is not found gets no entry, and getClip then returns a
 * NullAudioClip.
 */
package sound;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/** Caches all sound clips.
 */
public class ClipCache implements SoundClipProvider
{
   private final HashMap clipsByEffect = new HashMap();

   public ClipCache()
   {
      loadClips();
   }

   private void loadClips()
   {
      final List effects = new ArrayList(Arrays.asList(SoundEffect.values()));
      final List loopedEffects = Arrays.asList(new SoundEffect[]{SoundEffect.DEAL_CARD, SoundEffect.BET});
      // The looped effects are removed here so that the single-clip pass, which runs first, cannot
      // load them as plain clips.
      effects.removeAll(loopedEffects);

      for (Iterator iterator = effects.iterator(); iterator.hasNext();) {
         SoundEffect effect = (SoundEffect) iterator.next();
         loadSingleClip(effect);
      }

      for (Iterator iterator = loopedEffects.iterator(); iterator.hasNext();) {
         SoundEffect effect = (SoundEffect) iterator.next();
         loadLoopedClip(effect);
      }
   }

   public AudioClip getClip(final SoundEffect effect)
   {
      // The lookup returns null both for unknown effects and for effects whose resource was
      // missing at load time.
      if (!hasClip(effect))
      {
         return new NullAudioClip();
      }
      return (AudioClip)clipsByEffect.get(effect);
   }

   private boolean hasClip(final SoundEffect effect)
   {
      return clipsByEffect.get(effect) != null;
   }

   private void loadSingleClip(final SoundEffect effect)
   {
      if (!hasClip(effect)) {
         final URL url = resolveUrl(effect.getPath());
         if (url != null) {
            putClip(effect, Applet.newAudioClip(url));
         }
      }
   }

   private void loadLoopedClip(final SoundEffect effect)
   {
      if (!hasClip(effect)) {
         final URL url = resolveUrl(effect.getPath());
         if (url != null) {
            final List clips = new ArrayList();
            // three separate copies of the clip, played in turn by RoundRobinClip
            for (int i = 0; i < 3; i++) {
               clips.add(Applet.newAudioClip(url));
            }
            putClip(effect, new RoundRobinClip(clips));
         }
      }
   }

   private void putClip(SoundEffect effect, final AudioClip clip)
   {
      clipsByEffect.put(effect, clip);
   }

   private URL resolveUrl(String path)
   {
      // Paths beginning with '/' resolve from the class-path root rather than this class's
      // package; a null result means no such resource.
      return ClipCache.class.getResource(path);
   }

}
