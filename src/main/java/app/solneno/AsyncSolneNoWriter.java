/*
 * Queues hand history text to be written on one background thread, so writes run in submit order
 * and the task classes use the shared writer field from that thread.
 */
package app.solneno;

import bo.SolneNo;

import java.io.Writer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncSolneNoWriter implements SolneNoSink {

	Writer writer;
	WriterFactory writerFactory;
	private ExecutorService executor = Executors.newSingleThreadExecutor();

	public AsyncSolneNoWriter(int limit, int count) {
		writerFactory = new FileLoggerWriterFactory(limit, count);
	}

	public void write(SolneNo h) {
		String solneNo = h.getBuffer().toString();
		// Empty text is dropped before any task is queued.
		if (solneNo.equals("")) return;

		WriteSolneNoTask task = new WriteSolneNoTask(this, solneNo);
		executor.submit(task);
	}

	public void close() {
		CloseWriterTask closeWriterTask = new CloseWriterTask(this);
		executor.submit(closeWriterTask);
		// The close task is queued behind pending writes, so those finish first; after shutdown,
		// the executor rejects further writes with RejectedExecutionException.
		executor.shutdown();
	}
}
