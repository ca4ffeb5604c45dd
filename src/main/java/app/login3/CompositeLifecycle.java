/*
 * Forwards each Lifecycle call to every registered listener in the order they were added, so one
 * object can start, stop or dispose a whole group.
 */
package app.login3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompositeLifecycle implements Lifecycle {

   private List listeners = new ArrayList();

   public void add(Lifecycle listener) {
      this.listeners.add(listener);
   }

   /**
    * An exception from one listener ends the loop, so the listeners after it are not started.
    */
   public void start() {
      Iterator iterator = this.listeners.iterator();

      while (iterator.hasNext()) {
         Lifecycle l = (Lifecycle) iterator.next();
         l.start();
      }
   }

   /**
    * Disposal follows the order of addition, not its reverse, the same as start and stop.
    */
   public void dispose() {
      Iterator iterator = this.listeners.iterator();

      while (iterator.hasNext()) {
         Lifecycle l = (Lifecycle) iterator.next();
         l.dispose();
      }
   }

   public void stop() {
      Iterator iterator = this.listeners.iterator();

      while (iterator.hasNext()) {
         Lifecycle l = (Lifecycle) iterator.next();
         l.stop();
      }
   }
}
