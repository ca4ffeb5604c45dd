package app.chat.spam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

import util.log.Logger2;
import util.time.Clock;

/** The chat anti-spam throttle: a budget that refills with time and pays for each message. */
public class PolitenessLimiterTest {

    private long now = 100000;
    private PolitenessLimiter limiter;

    @Before
    public void setUp() {
        Clock clock = new Clock() {
            public long now() {
                return now;
            }
        };
        Logger2 quiet = new Logger2() {
            public void logDebug(Object source, String message) {}
            public void logInfo(Object source, String message) {}
            public void logWarning(Object source, String message) {}
            public void logError(Object source, String message) {}
            public void logException(Throwable ex) {}
        };
        // budget 10 s, a message needs 3 s of budget and costs 4 s
        limiter = new PolitenessLimiter(clock, new PolitenessConfig(10000, 3000, 4000), quiet);
    }

    @Test
    public void aBurstIsBlockedAndTheWaitIsReported() throws Exception {
        limiter.handleMessage("a"); // 10000 -> 6000
        limiter.handleMessage("b"); // 6000 -> 2000
        try {
            limiter.handleMessage("c");
            fail("third message at once must be blocked");
        } catch (SpamBlockedException e) {
            // the first block empties the budget: the full threshold must be waited
            assertEquals(3000, e.getDeficit());
        }
    }

    @Test
    public void waitingLongEnoughAllowsTheNextMessage() throws Exception {
        limiter.handleMessage("a");
        limiter.handleMessage("b");
        try {
            limiter.handleMessage("c");
            fail();
        } catch (SpamBlockedException expected) {
        }
        now += 1000;
        try {
            limiter.handleMessage("d");
            fail("1 s after the block is not enough");
        } catch (SpamBlockedException e) {
            // a second block keeps the time already waited
            assertEquals(2000, e.getDeficit());
        }
        now += 2000;
        limiter.handleMessage("e");
    }
}
