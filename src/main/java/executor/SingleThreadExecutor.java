/*
 * Runs submitted tasks one at a time, in submission order, on one dedicated thread that the
 * constructor starts. The task list is both the lock and the wait/notify monitor. execute appends
 * a task and wakes the worker, and shutdown clears the running flag and wakes it. The worker loop
 * takes tasks under the lock but runs them outside it.
 */
package executor;

import app.logging.LogManager;
import app.logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public final class SingleThreadExecutor implements TaskExecutor, Runnable
{
    private static final Logger2 log = LogManager.getLogger(SingleThreadExecutor.class);
    private boolean running;
    private final List tasks;
    private final Thread thread;

    public SingleThreadExecutor(String name)
    {
        tasks = new ArrayList();
        thread = new Thread(this, name);
        running = true;
        thread.start();
    }

    public void execute(Runnable task)
    {
        synchronized(tasks)
        {
            // Tasks submitted after shutdown are dropped without notice.
            if(running){
                tasks.add(task);
                tasks.notifyAll();
            }
        }
    }

    public void shutdown()
    {
        synchronized(tasks)
        {
            running = false;
            tasks.notifyAll();
        }
    }

    public void run()
    {
        // Once running is false the loop ends, so any tasks still queued at that point are never
        // run.
        while(running)
        {
            Runnable task = null;
            // находим очередную задачу на выполнение
            synchronized(tasks)
            {
                // Waiting in a loop re-checks the condition after every wakeup. An interrupt is
                // swallowed and the wait resumes.
                while(tasks.isEmpty() && running)
                    try
                    {
                        tasks.wait();
                    }
                    catch(InterruptedException ex) { }

                if(tasks.size() > 0)
                    task = (Runnable)tasks.remove(0);
            }
            // запускаем очередную задачу вне лока
            if(task != null)
            {
                // Runs outside the lock so execute() is not blocked meanwhile; a runtime exception thrown
                // here is logged and the loop goes on.
                try
                {
                    task.run();
                }
                catch(RuntimeException ex)
                {
                    log.debug((new StringBuilder()).append("SingleThreadExecutor "
                            ).append("task failed, name: ").append(thread.getName()
                            ).append(", error: ").append(ex).toString());
                }
                task = null;
            }
        }
        // stopping
        if(log.isDebugEnabled())
        {
            log.debug((new StringBuilder()).append("SingleThreadExecutor "
                    ).append("stopping, name: ").append(thread.getName()
                    ).toString());
        }
    }
}
