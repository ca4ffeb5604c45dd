/*
 * Hands out a new no-op NullLogger on every call and ignores the requested class.
 */
package app.log4;

import logging4.Logger2;
import logging4.LoggerFactory;

public class NullLoggerFactory implements LoggerFactory {
    public Logger2 getLogger(Class aClass) {
        return new NullLogger();
    }
}
