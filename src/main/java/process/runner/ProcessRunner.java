package process.runner;

import app.platform.Gate;
import app.process.ExecutionResult;

/**
 * Runs an already started process on background threads and waits a bounded time for its output.
 */
public class ProcessRunner
{
    /**
     * Pumps the output of the process and waits for it.
     *
     * @param process process
     * @param timeout timeout
     * @param terminator terminator
     * @return the execution result
     */
    static ExecutionResult runProcess(Process process, int timeout,
            String terminator)
    {
        ExecutionResult result = new ExecutionResult(terminator);
        Gate gate = new Gate();
        // Stderr is drained on its own thread so error output does not stall the stdout pump.
        new Thread(new StreamPump(process.getErrorStream(), result
                .getStdErrStream()), "ESG").start();
        new Thread(createTask(process, result, gate, terminator), "BPR")
                .start();
        gate.await(timeout);
        // Still running after the wait means stdout pumping has not finished; the result is
        // flagged and returned while the threads keep going.
        if (result.isRunning())
        {
            result.setDeadlocked(true);
        }
        return result;
    }

    /**
     * creates the process handler.
     *
     * @param process
     *            process
     * @param result result object
     * @param gate gate
     * @param terminator terminator
     * @return process handler
     */
    private static Runnable createTask(final Process process,
            final ExecutionResult result, final Gate gate, String terminator)
    {
        return new ProcessTask(process, result, gate, terminator);
    }
}
