/*
 * Event filter that inverts another filter, accepting exactly the calls the wrapped filter
 * rejects.
 */
package app.filter;

import app.proxy.MethodCall;

import eventbus.EventFilter;

public class NotMatcher implements EventFilter {
   private final EventFilter matcher;

   public NotMatcher(EventFilter matcher) {
      this.matcher = matcher;
   }

   public boolean accepts(MethodCall message) {
      return (matcher.accepts(message) == false);
   }
}
