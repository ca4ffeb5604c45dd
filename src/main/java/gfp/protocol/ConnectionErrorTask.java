/*
 * Closes a GfpConnection via its transport with CONNECTION_ERROR; the keepalive submits it after
 * ten silent seconds.
 */
package gfp.protocol;

import com.melvanix.gfp.client.ErrorCode;

class ConnectionErrorTask implements Runnable {
    final GfpConnection connection;

    ConnectionErrorTask(GfpConnection connection) {
        this.connection = connection;
    }

    public void run() {
        this.connection.transport.closeConnection(this.connection, ErrorCode.CONNECTION_ERROR);
    }
}
