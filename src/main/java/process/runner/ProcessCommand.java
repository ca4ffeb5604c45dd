package process.runner;

import app.process.ErrorCodeException;
import app.process.ExecutionResult;

import process.ProcessLauncher;

/**
 * wraps a factory to make it suitble for the launch.
 */
public class ProcessCommand
{
    private ProcessLauncher factory;
    private int timeout;
    private String input;

    /**
     * New instance of Command.
     *
     * @param timeout
     *            timeout param
     * @param factory
     *            factory to use
     */
    public ProcessCommand(int timeout, ProcessLauncher factory)
    {
        this.factory = factory;
        this.timeout = timeout;
        // A null input makes the stdout pump copy until end of stream.
        this.input = null;
    }

    public ProcessCommand(int timeout, ProcessLauncher factory, String inStr)
    {
        this.timeout = timeout;
        this.factory = factory;
        // This string is handed to the runner as the stdout terminator.
        this.input = inStr;
    }

    /**
     * launch the process with the process launcher.
     *
     * @return the execution result
     * @throws ErrorCodeException
     *             handler
     */
    public ExecutionResult launch() throws ErrorCodeException
    {
        // Blocks until stdout pumping ends or the timeout elapses.
        return ProcessRunner.runProcess(factory.start(), timeout, input);
    }
}
