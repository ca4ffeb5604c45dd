/*
 * Drives IndiaClientImpl through test implementations of its executor, session callback and
 * channel handle, calling its callbacks in the order a session would. A property request made
 * before any session exists makes the client ask the session to connect to the node name; once
 * onConnected supplies a handle, the request is sent, and a hand-built response payload is decoded
 * into Property objects given to the Requester. If the connect fails instead, the requester is
 * told through onFailed.
 */
package com.melvanix.addon.india.client.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import app.channel.ChannelCallback;
import app.channel.ChannelEventListener;
import app.channel.ChannelHandle;
import app.channel.ChannelMonitor;
import app.channel.Identifiable;
import app.channel.Payload;
import app.client5.ChannelListener;
import app.client5.Property;
import app.client5.PropertyKey;
import app.client5.PropertyType;
import executor2.Executor2;
import logging2.LoggerFactory;

/**
 * The india client's property request: asked for before the addon session exists, it is sent once
 * the session connects, and the property response (a list of entries as the decoder builds it) is
 * handed to the requester as Property objects keyed by category and key.
 */
public class IndiaPropertiesTest {

    /**
     * Runs each task at once in the caller, so every effect of a client call is in place when the
     * next test line checks it.
     */
    static class Inline implements Executor2 {
        public void execute(Runnable runnable) {
            runnable.run();
        }

        public void shutdown() {
        }
    }

    /**
     * Records each node it is asked to connect to and never calls back, so the test itself
     * triggers onConnected or notifyConnectFailed.
     */
    static class Session implements ChannelCallback {
        final List connects = new ArrayList();

        public void connect(ChannelMonitor callback, String node) {
            connects.add(node);
        }

        public void shutdown() {
        }
    }

    /**
     * A fixed member with id 1, used both as the channel's only member and as the sender of the
     * response.
     */
    static class Member implements Identifiable {
        public int getId() {
            return 1;
        }

        public String getName() {
            return "alice";
        }
    }

    /**
     * Keeps every payload sent, so the test can count the requests that went out after connecting.
     */
    static class Handle implements ChannelHandle {
        final List sent = new ArrayList();

        public Set getMembers() {
            return Collections.singleton(new Member());
        }

        public void joinChannel(Identifiable account, String server, ChannelEventListener listener) {
        }

        public void sendMessage(Identifiable account, Payload payload) {
            sent.add(payload);
        }

        public void close() {
        }
    }

    /**
     * received stays null and failed false until the client calls back.
     */
    static class Requester implements ChannelListener {
        Set received;
        boolean failed;

        public void onPropertiesReceived(Set properties) {
            received = properties;
        }

        public void onFailed() {
            failed = true;
        }
    }

    /** Property response: type 2, request id, then the entries (category, key, value, expiry, type). */
    private static byte[] propertyResponse(int requestId) throws IOException {
        // The test passes request id 0, expecting it to match the id the client gave its first
        // request.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(2);
        out.writeInt(requestId);
        // Entry count as a short, then per entry category, key and value as UTF strings followed
        // by an int expiry and an int type.
        out.writeShort(2);
        out.writeUTF("operator");
        out.writeUTF("id");
        out.writeUTF("7");
        // The first entry has expiry 0 and type 0, expected back as PropertyType.SESSION; the
        // second has type 1, expected as PERSISTENT.
        out.writeInt(0);
        out.writeInt(0);
        out.writeUTF("tour_registration");
        out.writeUTF("42");
        out.writeUTF("true");
        out.writeInt(1700000000);
        out.writeInt(1);
        return bytes.toByteArray();
    }

    @Test
    public void propertiesRequestedBeforeConnectArriveAsProperties() throws Exception {
        Session session = new Session();
        IndiaClientImpl client = new IndiaClientImpl(new LoggerFactory(), new Inline(), session,
                new StateFactoryImpl(), "india");
        Requester requester = new Requester();

        // No session exists yet, so the request makes the client ask Session to connect to
        // "india", the node name given to the constructor.
        client.onChannelEvent(requester);
        assertEquals(Collections.singletonList("india"), session.connects);

        Handle handle = new Handle();
        client.onConnected(handle);
        // Exactly one payload: the pending request, sent once the handle arrives.
        assertEquals(1, handle.sent.size());

        client.onServiceMessage(new Member(), new Payload(propertyResponse(0)));
        assertEquals(2, requester.received.size());
        Property operator = null;
        Property tour = null;
        // received is a Set, so its order is not fixed; each property is found by PropertyKey
        // equality on category and key.
        for (Object each : requester.received) {
            Property property = (Property) each;
            if (property.getId().equals(new PropertyKey("operator", "id"))) {
                operator = property;
            } else if (property.getId().equals(new PropertyKey("tour_registration", "42"))) {
                tour = property;
            }
        }
        assertEquals("7", operator.getValue());
        assertEquals(PropertyType.SESSION, operator.getType());
        assertEquals(PropertyType.PERSISTENT, tour.getType());
        assertEquals(1700000000, tour.getExpiryDate());
        assertTrue(!requester.failed);
    }

    @Test
    public void requestFailsWhenTheSessionCannotConnect() {
        IndiaClientImpl client = new IndiaClientImpl(new LoggerFactory(), new Inline(), new Session(),
                new StateFactoryImpl(), "india");
        Requester requester = new Requester();
        client.onChannelEvent(requester);
        // A null reason is passed; the test checks only that the failure reached the requester.
        client.notifyConnectFailed(null);
        assertTrue(requester.failed);
    }
}
