/*
 * Scheduled task that calls markSessionLimitReached on a ClientUserInfo from the Swing thread.
 */
package lorbefen;

import app.client2.ClientUserInfo;

public class TableRefresh extends EdtTask
{
   private final ClientUserInfo table;

   public TableRefresh(ClientUserInfo table)
   {
      this.table = table;
   }

   @Override
   public void execute()
   {
      table.markSessionLimitReached();
   }

   /**
    * Tasks built for equal tables are equal and share a hash code.
    */
   public boolean equals(final Object o)
   {
      if (o instanceof TableRefresh) {
         TableRefresh other = (TableRefresh)o;
         return this.table.equals(other.table);
      } else {
         return false;
      }
   }

   public int hashCode()
   {
      return table.hashCode();
   }

}
