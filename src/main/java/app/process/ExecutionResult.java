/*
 * Collects what an external command produced: stdout and stderr bytes written into in-memory
 * streams created on first request, plus running, deadlocked and return-value fields set by
 * whoever drives the process. Most accessors synchronize on the instance so the writing thread and
 * readers can share it. getStdout can cut the output at an optional stop text.
 */
package app.process;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/**
 * The <code>ExecutionResult</code> object is used when later on we want to check the result of
 * executing the external command.
 */
public class ExecutionResult {

    /**
     * When this is non-null, getStdout drops everything from its first occurrence onward.
     */
    private String stopText;
    private ByteArrayOutputStream stdOutStream;
    private ByteArrayOutputStream stdErrStream;
    private boolean running;
    private boolean deadlocked;
    /**
     * Stays -1 until setReturnValue is called.
     */
    private int returnValue = -1;

    public ExecutionResult() {
    }

    public ExecutionResult(String stopText) {

        this.stopText = stopText;
    }

    /**
     * getStdOutStream must have been called first, because the stream is null until then. With
     * output "abcENDxyz" and stop text "END" the result is "abc"; if the stop text is absent, the
     * whole output is returned. Decoding uses the platform default charset.
     */
    public synchronized String getStdout() {
        if (this.stopText == null) {
            return this.stdOutStream.toString();
        } else {
            String tempOut = this.stdOutStream.toString();
            int stopIndex = tempOut.indexOf(this.stopText);
            if (stopIndex != -1) {
                tempOut = tempOut.substring(0, stopIndex);
            }
            return tempOut;
        }
    }

    public synchronized void setDeadlocked(final boolean deadlocked) {

        this.deadlocked = deadlocked;
    }

    public synchronized void setReturnValue(final int returnValue) {

        this.returnValue = returnValue;
    }

    public synchronized OutputStream getStdErrStream() {

        // The stream is created once and kept, so every caller writes into and reads from the same
        // buffer.
        if (stdErrStream == null) {

            stdErrStream = new ByteArrayOutputStream();
        }
        return stdErrStream;
    }

    public synchronized OutputStream getStdOutStream() {

        if (stdOutStream == null) {

            stdOutStream = new ByteArrayOutputStream();
        }
        return stdOutStream;
    }

    public synchronized void setRunning(final boolean running)
    {
        this.running = running;
    }

    public synchronized boolean isRunning()
    {
        return running;
    }

    /**
     * Not synchronized. Both streams must already have been requested, or the toString calls on
     * them throw NullPointerException.
     */
    public String toString() {

        return "ExecutionResult{"
                + "m_running=" + running
                + ", m_deadlocked=" + deadlocked
                + ", m_returnValue=" + returnValue
                + ", m_stdout=" + stdOutStream.toString()
                + ", m_stdErrStream=" + stdErrStream.toString()
                + '}';
    }
}
