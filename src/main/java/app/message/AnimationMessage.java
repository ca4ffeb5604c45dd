/*
 * Event describing an animation for a table session: whether it is animated, its duration and its
 * delay, plus the GameType it applies to. The constructor sets every field and the getters only
 * read them back.
 */
package app.message;

import app.sessions.SessionId;
import game.rules.GameType;
import messaging.BaseEvent;

public class AnimationMessage extends BaseEvent {
   private SessionId table;
   private boolean animated;
   private long duration;
   private long delay;
   private GameType gameType;

   public AnimationMessage(SessionId table, boolean animated, long duration, long delay, GameType gameType) {
      this.table = table;
      this.animated = animated;
      this.duration = duration;
      this.delay = delay;
      this.gameType = gameType;
   }

   public boolean isAnimated() {
      return this.animated;
   }

   public long getDuration() {
      return this.duration;
   }

   public long getDelay() {
      return this.delay;
   }

   public GameType getGameType() {
      return this.gameType;
   }
}
