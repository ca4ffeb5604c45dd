/*
 * Implements Logger2 as a no-op logger: each logging method shown here ignores its message and
 * throwable, and isEnabled reports false. Callers can hold a real logger reference without any
 * output being produced.
 */
package app.log4;

import logging4.Logger2;

public class NullLogger implements Logger2 {
    public void trace(Object o) {
    }

    public void debug(Object o) {
    }

    public void info(Object o) {
    }

    public void trace(Object o, Throwable throwable) {
    }

    public void warn(Object o) {
    }

    public void debug(Object o, Throwable throwable) {
    }

    public void info(Object o, Throwable throwable) {
    }

    public boolean isEnabled() {
        return false;
    }
}
