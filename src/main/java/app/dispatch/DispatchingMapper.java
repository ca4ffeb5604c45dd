package app.dispatch;

import app.proxy.Mapper;

import asyncproxy.AsyncProxyFactory;
import asyncproxy.TaskExecutor;

import taskqueue.Dispatcher;

/**
 * Wraps a listener so that each call on it is handed to the dispatcher and runs there, in the
 * order the calls were made; the caller does not wait.
 */
public class DispatchingMapper implements Mapper {
    private final AsyncProxyFactory proxies;

    public DispatchingMapper(final Dispatcher dispatcher) {
        this.proxies = new AsyncProxyFactory(new TaskExecutor() {
            public void execute(Runnable task) {
                dispatcher.submit(task);
            }
        });
    }

    public Object apply(Object listener) {
        return proxies.apply(listener);
    }
}
