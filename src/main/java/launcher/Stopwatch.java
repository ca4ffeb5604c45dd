/*
 * Measures wall-clock milliseconds since start(); elapsed() reports 0 until start() has been
 * called.
 */
package launcher;

class Stopwatch
{
   private boolean running = false;
   private long startTime;

   Stopwatch()
   {
   }

   public void start()
   {
      running = true;
      startTime = System.currentTimeMillis();
   }

   public long elapsed()
   {
      if (running) {
         return System.currentTimeMillis() - startTime;
      } else {
         return 0;
      }
   }

   public String toString()
   {
      // Includes the running flag and start time, so logging a Stopwatch shows both.
      return super.toString() + ":" + running + ":" + startTime;
   }

}
