/*
 * Queued by ApplicationProxy.shutdown. It stops the timer first and then the executor it is
 * running on.
 */
package com.melvanix.addon.client.impl;

class DisposeTask implements Runnable {
    
    final ApplicationProxy proxy;
    
    DisposeTask(ApplicationProxy proxy_) {
        this.proxy = proxy_;
    }

    public void run() {
        proxy.timer.shutdown();
        proxy.executor.shutdown();
    }
}
