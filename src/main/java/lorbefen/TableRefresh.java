package lorbefen;

import app.client2.ClientInfo;

public class TableRefresh extends EdtTask
{
   private final ClientInfo table;

   public TableRefresh(ClientInfo table)
   {
      this.table = table;
   }

   @Override
   public void execute()
   {
      table.markSessionLimitReached();
   }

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
