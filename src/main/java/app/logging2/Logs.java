/*
 * Hands out one cached SwitchableLogger per class, created through the current LoggerProvider. The
 * provider defaults to ConsoleLoggerFactory on first use. setProvider swaps the provider and
 * rebinds every cached logger, so callers keep their existing logger references.
 */
package app.logging2;

import app.log3.ConsoleLoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Logs
{
    private static LoggerProvider provider;
    private final static Map loggers = new HashMap();

    public static synchronized Logger2 getLogger(Class type)
    {
        Logger2 logger = (Logger2) loggers.get(type);
        if (logger == null)
        {
            if (provider == null)
            {
                // This is a lazy default: a provider set earlier through setProvider is kept.
                provider = new ConsoleLoggerFactory();
            }
            logger = new SwitchableLogger(provider.createLogger(type));
            loggers.put(type, logger);
        }
        return logger;
    }

    public static synchronized void setProvider(LoggerProvider provider)
    {
        // A null provider is ignored, leaving the current provider and all loggers unchanged.
        if (provider != null)
        {
            Logs.provider = provider;
            // Rebind already handed-out loggers to the new provider
            for (Iterator i = loggers.keySet().iterator(); i.hasNext();)
            {
                // The cast below holds because getLogger only ever stores SwitchableLogger
                // instances.
                Class type = (Class) i.next();
                ((SwitchableLogger) loggers.get(type)).setDelegate(Logs.provider.createLogger(type));
            }
        }
    }
}
