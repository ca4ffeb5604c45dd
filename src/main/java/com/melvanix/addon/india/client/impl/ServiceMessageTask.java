/*
 * Runnable that decodes a raw service payload with the client's decoder and dispatches the result
 * to the client's service message visitor.
 */
package com.melvanix.addon.india.client.impl;

import app.channel.Payload;
import app.parser.ParseException;

class ServiceMessageTask implements Runnable {
    final Payload payload;
    final IndiaClientImpl client;

    ServiceMessageTask(IndiaClientImpl client, Payload payload) {
        this.client = client;
        this.payload = payload;
    }

    public void run() {
        try {
            client.serviceMessageDecoder.decode(payload.getData()).accept(client.serviceMessageHandler);
        } catch (ParseException e) {
            client.log.error("Failed to unmarshall service message");
        }
    }
}
