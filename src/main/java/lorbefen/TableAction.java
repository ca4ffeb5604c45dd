/*
 * Scheduled task that, on the Swing thread, tells a ClientUserInfo that its periodic limit was
 * reached for the given LimitPeriod.
 */
package lorbefen;

import app.client2.ClientUserInfo;
import app.limit.LimitPeriod;

public class TableAction extends EdtTask
{
   private ClientUserInfo table;
   private final LimitPeriod player;

   public TableAction(ClientUserInfo table, LimitPeriod player)
   {
      this.table = table;
      this.player = player;
   }

   @Override
   public void execute()
   {
      table.onPeriodicLimitReached(player);
   }

   /**
    * Equality and hash code use both fields, so two tasks for equal tables and equal periods
    * compare equal.
    */
   public boolean equals(final Object o)
   {
      if (o instanceof TableAction) {
         TableAction other = (TableAction)o;
         return this.table.equals(other.table) && this.player.equals(other.player);
      } else {
         return false;
      }
   }

   public int hashCode()
   {
      return table.hashCode() + 31 * player.hashCode();
   }

}
