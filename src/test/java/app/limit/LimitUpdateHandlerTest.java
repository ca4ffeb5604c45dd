/*
 * Feeds LimitUpdateHandler.onSettingsChanged a map of string settings and records what it posts to
 * an EventBus proxy. The tests expect one event for each limit present, the session limit before
 * the periodic one. The periodic type text must map to a LimitPeriod, with DAILY used for an
 * unknown value.
 */
package app.limit;

import static org.junit.Assert.assertEquals;

import app.log.Logger2;
import messaging.BaseEvent;
import messaging.EventBus;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Session and periodic self-limits sent with the login are handed to the client as limit events. */
public class LimitUpdateHandlerTest {

    /**
     * Events in the order they were posted; JUnit builds a new test instance for each test method,
     * so every test starts with an empty list.
     */
    private final List posted = new ArrayList();

    /**
     * An EventBus whose single-argument post calls are recorded; every call returns null.
     */
    private EventBus bus() {
        return (EventBus) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { EventBus.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("post") && args.length == 1) {
                            posted.add(args[0]);
                        }
                        return null;
                    }
                });
    }

    @Test
    public void bothLimitsArePosted() {
        Map params = new HashMap();
        params.put("SESSION_TIME_LEFT", "600000");
        params.put("PERIODIC_TIME_LEFT", "3600000");
        params.put("PERIODIC_TYPE", "WEEK");
        // Only the map varies between tests; the other three arguments stay fixed at 0, an empty
        // string and 0L.
        new LimitUpdateHandler(bus(), Logger2.getInstance()).onSettingsChanged(0, "", 0L, params);
        assertEquals(2, posted.size());
        // "WEEK" becomes LimitPeriod.WEEKLY, and the periodic event comes second, after the
        // session one.
        assertEquals(new SessionTimeLimit(600000), posted.get(0));
        assertEquals(new PeriodicTimeLimit(3600000, LimitPeriod.WEEKLY), posted.get(1));
    }

    @Test
    public void absentLimitsAreNotPostedAndAnUnknownPeriodIsDaily() {
        Map params = new HashMap();
        // With no SESSION_TIME_LEFT key only the periodic limit is posted, and "FORTNIGHT" matches
        // no period.
        params.put("PERIODIC_TIME_LEFT", "5000");
        params.put("PERIODIC_TYPE", "FORTNIGHT");
        new LimitUpdateHandler(bus(), Logger2.getInstance()).onSettingsChanged(0, "", 0L, params);
        assertEquals(1, posted.size());
        assertEquals(new PeriodicTimeLimit(5000, LimitPeriod.DAILY), posted.get(0));
    }
}
