/*
 * Runnable that calls execute() on its EdtTask; EdtTask.run posts it with invokeLater.
 */
package lorbefen;

class TaskRunner implements Runnable
{
   final EdtTask task;

   TaskRunner(final EdtTask task)
   {
      this.task = task;
   }

   public void run()
   {
      task.execute();
   }

}
