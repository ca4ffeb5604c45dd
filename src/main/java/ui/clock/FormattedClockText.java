/*
 * Produces the clock text by reading the current time from the clock on each call and formatting
 * it. The formatter is fixed to the locale given at construction.
 */
package ui.clock;

import app.base.BaseController;

import time.Clock;
import time.TimeFormatter;
import time.TimeFormatterImpl;

import java.util.Locale;

public class FormattedClockText extends BaseController {
    private TimeFormatter formatter;
    private Clock clock;

    public FormattedClockText(Locale locale, Clock clock) {
        this.clock = clock;
        this.formatter = new TimeFormatterImpl(locale);
    }

    public String getFormattedText() {
        return this.formatter.formatClock(this.clock.now());
    }
}
