/*
 * Timer task whose run passes execute() to the Swing event dispatch thread through invokeLater.
 */
package lorbefen;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

public abstract class EdtTask extends TimerTask
{
   public void run()
   {
      SwingUtilities.invokeLater(new TaskRunner(this));
   }

   public abstract void execute();
}
