/*
 * Abstract event base holding one untyped value set at construction; subclasses fix the argument
 * type.
 */
package app.message;

import messaging.BaseEvent;

public abstract class ObjectMessage extends BaseEvent {
   private Object value;

   public ObjectMessage(Object value) {
      this.value = value;
   }

   public Object getValue() {
      return this.value;
   }
}
