/*
 * Event filter that accepts a method call only when its declaring class equals the given class
 * exactly.
 */
package app.filter;

import app.proxy.MethodCall;

import eventbus.EventFilter;

public class ClassMatcher implements EventFilter {
   private final Class targetClass;

   public ClassMatcher(Class targetClass) {
      this.targetClass = targetClass;
   }

   public boolean accepts(MethodCall message) {
      return targetClass.equals(message.getDeclaringClass());
   }

}
