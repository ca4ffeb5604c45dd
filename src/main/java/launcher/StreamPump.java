/*
 * Waits for a launched script to create a done file, then copies the contents of a fifo file into
 * an output stream.
 */
package launcher;

import app.log2.Log;
import app.process.ErrorCodeException;
import io.files.SecureTempFile;

import java.io.OutputStream;

class StreamPump
{
   private StreamPump()
   {
   }

   public static void pumpStream(SecureTempFile fifo, OutputStream stdOutStream, int timeoutDuration, final SecureTempFile doneFile) throws ErrorCodeException
   {
      final Stopwatch sw = new Stopwatch();
      sw.start();
      boolean go = true;
      // Polls once a second and waits one more second after the done file appears before copying.
      // The done check comes before the timeout check, so a file seen on the last pass is still
      // copied. If the file never appears, the loop ends once elapsed milliseconds exceed
      // timeoutDuration, with nothing copied.
      while (go) {
         sleepOneSecond();

         if (doneFile.exists()) {
            sleepOneSecond();
            new process.runner.StreamPump(fifo.openInputStream(), stdOutStream).run();
            go = false;
            Log.log(doneFile);
         }
         if (sw.elapsed() > timeoutDuration) {
            go = false;
            Log.log(sw);
         }
      }
   }

   private static void sleepOneSecond()
   {
      try {
         // An interrupt is swallowed; the pause just ends early and polling goes on.
         Thread.sleep(1000);
      } catch (InterruptedException e) {
         //ignore
      }
   }

}
