/*
 * Pair of callbacks reporting when a handle is added or removed.
 */
package session;

public interface SessionListener {
   void onAdded(Object handle);

   void onRemoved(Object handle);
}
