/*
 * Event naming a player, with an optional owning session and a privacy flag; the shorter
 * constructors default owner to null and isPrivate to false.
 */
package app.message;

import app.sessions.SessionId;
import messaging.BaseEvent;

public class NamedPlayerMessage extends BaseEvent {
   private String name;
   private SessionId owner;
   private boolean isPrivate;

   public NamedPlayerMessage(String name) {
      this(name, null, false);
   }

   public NamedPlayerMessage(String name, SessionId owner) {
      this(name, owner, false);
   }

   public NamedPlayerMessage(String name, SessionId owner, boolean isPrivate) {
      this.name = name;
      this.owner = owner;
      this.isPrivate = isPrivate;
   }

   public String getName() {
      return this.name;
   }

   public SessionId getOwner() {
      return this.owner;
   }

   public boolean isPrivate() {
      return this.isPrivate;
   }

   /**
    * Two messages are equal when name and isPrivate match, and owner is ignored; name must be
    * non-null, since it is dereferenced here and in hashCode.
    */
   @Override
   public boolean equals(Object other) {
      if (!(other instanceof NamedPlayerMessage)) {
         return false;
      } else {
         NamedPlayerMessage message = (NamedPlayerMessage)other;
         if (!message.name.equals(this.name)) {
            return false;
         } else {
            return message.isPrivate == this.isPrivate;
         }
      }
   }

   /**
    * Hashes only name, which equals always compares, so equal messages share a hash code.
    */
   @Override
   public int hashCode() {
      return this.name.hashCode();
   }
}
