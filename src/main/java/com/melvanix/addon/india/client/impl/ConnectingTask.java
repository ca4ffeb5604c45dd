/*
 * Logs, then asks the UnconnectedState's listener to connect, on whatever executor runs this task.
 */
package com.melvanix.addon.india.client.impl;

class ConnectingTask implements Runnable {
    
    final UnconnectedState state;
    
    ConnectingTask(UnconnectedState state_) {
        this.state = state_;
    }
    
    public void run() {
        UnconnectedState.LOG.info("Connecting to addon service");
        this.state.listener.connect();
    }    
}
