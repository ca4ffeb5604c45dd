package process.runner;

import app.log2.Log;
import app.platform.Gate;
import app.process.ExecutionResult;

import java.io.IOException;

/**
 * ProcessTask
 */
class ProcessTask implements Runnable
{

    /**
     * This field holds the process itself.
     */
    private Process pumpOutput;
    private ExecutionResult result;
    private final Gate gate;
    private String terminator;

    /**
     * New instance of ProcessTask.
     *
     * @param process process
     * @param result  execution result
     * @param gate    gate
     */
    public ProcessTask(Process process, ExecutionResult result, Gate gate, String terminator)
    {
        this.pumpOutput = process;
        this.result = result;
        this.gate = gate;
        this.terminator = terminator;
    }

    public void run()
    {
        try
        {
            pump();
        }
        finally
        {
            // Opened in finally so the waiting runner is released even if pumping throws.
            gate.open();
        }
    }

    /**
     * Closes the process input and pumps its stdout.
     */
    private void pump()
    {
        // Set before pumping so a runner that times out sees the task as still running.
        result.setRunning(true);

        try
        {
            // Closing stdin tells the process no input follows; a failure is only logged and
            // pumping goes on.
            pumpOutput.getOutputStream().close();
        }
        catch (IOException e)
        {
            Log.logException(e);
        }

        if (terminator == null)
        {
            new StreamPump(pumpOutput.getInputStream(), result.getStdOutStream()).run();
        }
        else
        {
            new TerminatedStreamPump(pumpOutput.getInputStream(),
                    result.getStdOutStream(), terminator).run();
        }

        try
        {
            // After a stop on the terminator the process may run on, so its exit is not awaited.
            result.setReturnValue(terminator == null ? pumpOutput.waitFor() : 0);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            Log.logException(e);
        }
        // Cleared last, after the return value is set.
        result.setRunning(false);
    }
}
