/*
 * AudioClip with no sound: loop, play and stop each only log a warning that names the method.
 */
package sound;

import app.log.Logger2;

import java.applet.AudioClip;

class NullAudioClip implements AudioClip
{

   public void loop()
   {
      warnNullClip("Loop");
   }

   public void play()
   {
      warnNullClip("Play");
   }

   public void stop()
   {
      warnNullClip("Stop");
   }

   private void warnNullClip(String methodName)
   {
      Logger2.getInstance().warn("Using the null AudioClip: " + methodName);
   }

}
