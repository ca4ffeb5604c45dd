package taskqueue;

import java.util.ArrayList;
import java.util.List;

/**
 * Executes submitted tasks one at a time on its own thread.
 */
public class TaskThread implements Dispatcher, Runnable {

	private final List queue = new ArrayList();
	private final Thread thread;
	private boolean running;
	
	public TaskThread(String name) {
		thread = new Thread(this, name);
		// Set before start so the new thread sees running as true.
		running = true;
		thread.start();
	}
	
	@Override
	public void submit(Runnable task) {
		synchronized(queue) {
			if(running) {
				queue.add(task);
				queue.notifyAll();
			}
		}
	}
	
	@Override
	public void run() {
		while(running) {
			Runnable task = null;
			
			synchronized(queue) {
				// The loop covers spurious wakeups; interrupts are swallowed and waiting resumes.
				while(queue.isEmpty() && running) {
					try { queue.wait(); }
					catch(InterruptedException e) {
						// ignore
					}
				}
				
				if(queue.size() > 0) {
					task = (Runnable) queue.remove(0);
				}
			}
			
			if(task != null) {
				// Runs outside the lock so submit never waits for a task to finish.
				try {
					task.run();
				} catch(RuntimeException e) {
					// Keep the worker alive for the tasks still queued.
					e.printStackTrace();
				}
				task = null;
			}
		}
	}
}
