package bus;

import app.lobby5.LobbyId;
import app.log.Logger2;
import app.sessions.SessionId;
import crash.report.ExceptionReporter;
import messaging.BaseEvent;
import messaging.EventBus;
import messaging.EventListener2;
import messaging.ScopedEvent;
import messaging.SettingsHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * The event bus itself, delivering on the Swing event thread: the proxies post to it from the
 * network threads, and its listeners are the UI side (ClientServices hands a new one to the shell's
 * ProxyWrapper and uses the wrapped result as its EventBus).
 * <p>
 * A listener gets an event through each of its public one-parameter methods whose parameter type
 * the event is an instance of, the most specific parameter type only; the method names do not
 * matter. An event posted to an address goes to the listeners registered under it and to those
 * registered for everything; one posted without an address goes to every listener once. When no
 * listener method takes the event, the default listener gets it.
 */
public class EventBusFactory implements EventBus {
    /** Per listener class, its one-parameter public methods. */
    private static final Map HANDLERS = new HashMap();

    private final Map listeners = new LinkedHashMap();
    private final List everyEventListeners = new ArrayList();
    private EventListener2 defaultListener;
    private ExceptionReporter reporter;

    public EventBusFactory() {
    }

    /** A bus that also hands its listeners' failures to the reporter. */
    public EventBusFactory(ExceptionReporter reporter) {
        this.reporter = reporter;
    }

    public void post(BaseEvent event) {
        if (event instanceof ScopedEvent) {
            ScopedEvent scoped = (ScopedEvent) event;
            post(scoped.getAddress(), scoped.getEvent());
        } else {
            List targets = new ArrayList();
            IdentityHashMap seen = new IdentityHashMap();
            synchronized (this) {
                for (Iterator it = listeners.values().iterator(); it.hasNext(); ) {
                    addAll(targets, seen, (List) it.next());
                }
                addAll(targets, seen, everyEventListeners);
            }
            schedule(targets, event);
        }
    }

    public void post(SessionId address, BaseEvent event) {
        post(new SettingsHolder(address), event);
    }

    public void post(LobbyId address, BaseEvent event) {
        post(new SettingsHolder(address), event);
    }

    private void post(SettingsHolder address, BaseEvent event) {
        List targets = new ArrayList();
        IdentityHashMap seen = new IdentityHashMap();
        synchronized (this) {
            List registered = (List) listeners.get(address);
            if (registered != null) {
                addAll(targets, seen, registered);
            }
            addAll(targets, seen, everyEventListeners);
        }
        schedule(targets, event);
    }

    public synchronized void register(SettingsHolder address, EventListener2 listener) {
        List registered = (List) listeners.get(address);
        if (registered == null) {
            registered = new ArrayList();
            listeners.put(address, registered);
        }
        registered.add(listener);
    }

    public synchronized void register(EventListener2 listener) {
        everyEventListeners.add(listener);
    }

    public synchronized void unregister(SettingsHolder address) {
        listeners.remove(address);
    }

    public synchronized void setDefaultListener(EventListener2 listener) {
        defaultListener = listener;
    }

    public synchronized boolean hasListener(SessionId address) {
        List registered = (List) listeners.get(new SettingsHolder(address));
        return registered != null && !registered.isEmpty();
    }

    /**
     * Runs the delivery; this bus does it on the Swing event thread, at once when posted there.
     */
    protected void execute(Runnable delivery) {
        if (SwingUtilities.isEventDispatchThread()) {
            delivery.run();
        } else {
            SwingUtilities.invokeLater(delivery);
        }
    }

    /**
     * Called when a listener method throws; this bus logs it, reports it when it has a reporter, and
     * goes on with the next listener.
     */
    protected void handleFailure(Object listener, BaseEvent event, Throwable failure) {
        Logger2.getInstance().error(this, "Listener " + listener + " failed on " + event + ": " + failure);
        Logger2.getInstance().exception(failure);
        if (reporter != null) {
            reporter.reportException("Listener " + listener + " failed on " + event, failure, false);
        }
    }

    private void schedule(final List targets, final BaseEvent event) {
        execute(new Runnable() {
            public void run() {
                deliver(targets, event);
            }
        });
    }

    private void deliver(List targets, BaseEvent event) {
        boolean handled = false;
        for (Iterator it = targets.iterator(); it.hasNext(); ) {
            handled |= dispatch(it.next(), event);
        }
        EventListener2 fallback;
        synchronized (this) {
            fallback = defaultListener;
        }
        if (!handled && fallback != null) {
            dispatch(fallback, event);
        }
    }

    /**
     * Calls the listener's methods for the event; false when it has none.
     */
    private boolean dispatch(Object listener, BaseEvent event) {
        List methods = handlersFor(listener.getClass(), event.getClass());
        for (Iterator it = methods.iterator(); it.hasNext(); ) {
            Method method = (Method) it.next();
            try {
                method.invoke(listener, new Object[] {event});
            } catch (InvocationTargetException e) {
                handleFailure(listener, event, e.getCause());
            } catch (IllegalAccessException e) {
                handleFailure(listener, event, e);
            }
        }
        return !methods.isEmpty();
    }

    private static List handlersFor(Class listenerClass, Class eventClass) {
        List candidates;
        synchronized (HANDLERS) {
            candidates = (List) HANDLERS.get(listenerClass);
            if (candidates == null) {
                candidates = new ArrayList();
                Method[] methods = listenerClass.getMethods();
                for (int i = 0; i < methods.length; i++) {
                    Method m = methods[i];
                    Class[] params = m.getParameterTypes();
                    if (params.length == 1 && params[0] != Object.class && !params[0].isPrimitive()
                            && m.getDeclaringClass() != Object.class && !m.isBridge()) {
                        m.setAccessible(true);
                        candidates.add(m);
                    }
                }
                HANDLERS.put(listenerClass, candidates);
            }
        }
        List matching = new ArrayList();
        for (Iterator it = candidates.iterator(); it.hasNext(); ) {
            Method m = (Method) it.next();
            if (m.getParameterTypes()[0].isAssignableFrom(eventClass)) {
                matching.add(m);
            }
        }
        // Keeps only the most specific parameter types: a method is dropped when another matching
        // one takes a subtype of its parameter.
        List result = new ArrayList();
        for (Iterator it = matching.iterator(); it.hasNext(); ) {
            Method m = (Method) it.next();
            Class p = m.getParameterTypes()[0];
            boolean moreSpecificExists = false;
            for (Iterator other = matching.iterator(); other.hasNext(); ) {
                Class q = ((Method) other.next()).getParameterTypes()[0];
                if (q != p && p.isAssignableFrom(q)) {
                    moreSpecificExists = true;
                    break;
                }
            }
            if (!moreSpecificExists) {
                result.add(m);
            }
        }
        return result;
    }

    private static void addAll(List targets, IdentityHashMap seen, List from) {
        for (Iterator it = from.iterator(); it.hasNext(); ) {
            Object listener = it.next();
            if (seen.put(listener, Boolean.TRUE) == null) {
                targets.add(listener);
            }
        }
    }
}
