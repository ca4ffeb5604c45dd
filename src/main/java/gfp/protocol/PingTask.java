/*
 * Encodes a ping carrying the given timestamp and sends it on the connection's transport; onPong
 * later measures the round trip from that timestamp.
 */
package gfp.protocol;

class PingTask implements Runnable {
    final long timestamp;
    final GfpConnection connection;

    PingTask(GfpConnection connection, long timestamp) {
        this.connection = connection;
        this.timestamp = timestamp;
    }

    public void run() {
        byte[] data = this.connection.encoder.encodePing(this.timestamp);
        this.connection.transport.sendData(this.connection, data);
    }
}
