package logging2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

import logging3.Logger2;

/**
 * Generic logger. Currently only has one extension class - ConsoleLogger. 
 * 
 * Extension classes implement the write(String) method, which writes to an 
 * output device of some sort. For example, the ConsoleLogger writes to the
 * system console. The AbstractLogger formats the text to be
 * written, and the format includes timestamps, logging levels and prefixes
 * identifying the source of a message.
 *
 */
abstract class AbstractLogger implements Logger2 {

    /**
     * The pattern ends in " - ", so one format call yields both the timestamp and its separator.
     */
    private static final Format timestampFormat;
    private static final LogLevel debugLevel;
    private static final LogLevel infoLevel;
    private static final LogLevel warnLevel;
    private static final LogLevel errorLevel;
    private final String prefix;

    static {
		timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS - ");
		// Every level label is padded to six characters, so the class prefix starts in the same
		// column on each line.
		debugLevel = new LogLevel("DEBUG ");
		infoLevel  = new LogLevel("INFO  ");
		warnLevel  = new LogLevel("WARN  ");
		errorLevel = new LogLevel("ERROR ");
    }
    
    /**
     * Writes a line of text to some output device.
     */
    abstract void write(String text);

    /**
     * The prefix is the class name plus one space, for example "a.B ".
     */
    AbstractLogger(final Class clazz) {
        final StringBuffer logBuffer = new StringBuffer(clazz.getName());
        logBuffer.append(" ");
        prefix = logBuffer.toString();
    }

    public void debug(final String logMessage) {
        logAt(debugLevel, logMessage);
    }
    
    public void info(final String logMessage) {
        logAt(infoLevel, logMessage);
    }

    public void warn(final String logMessage) {
        logAt(warnLevel, logMessage);
    }

    public void error(final String logMessage) {
        logAt(errorLevel, logMessage);
    }

    /**
     * The stack trace starts on a new line after the message, and the whole text is written as one
     * ERROR entry.
     */
    public void error(final String logMessage, final Throwable e) {
        final StringBuffer errorMessage = new StringBuffer(logMessage);
        errorMessage.append("\n");
        errorMessage.append(stackTraceToString(e));
        logAt(errorLevel, errorMessage.toString());
    }

    /**
     * This always returns true, so debug messages are never filtered here.
     */
    public boolean isDebugEnabled() {
        return true;
    }
    
    /**
     * Each line is built as timestamp, level label, class prefix, then the message, and written in
     * one call.
     */
    private void logAt(final LogLevel level, final String logMessage) {
        final StringBuffer logBuffer;
        synchronized (timestampFormat) {
            logBuffer = new StringBuffer(timestampFormat.format(new Date()));
        }
        logBuffer.append(level.toString());
        logBuffer.append(prefix);
        logBuffer.append(logMessage);
        write(logBuffer.toString());
    }

    /**
     * A null cause throws NullPointerException at printStackTrace.
     */
    private static String stackTraceToString(final Throwable cause) {
        final StringWriter stackTraceBuf = new StringWriter();
        final PrintWriter in = new PrintWriter(stackTraceBuf);
        cause.printStackTrace(in);
        return stackTraceBuf.toString();
    }    
}
