/*
 * Visitor that routes decoded channel messages to the owning channel's observer. The first state
 * message is delivered and marks the channel as having state. Payload updates that arrive before
 * any state are queued in the owner's pendingUpdates and replayed right after the state is
 * delivered.
 */
package com.melvanix.addon.india.client.impl;

import visitor.ChatLike;
import visitor.NodeVisitor;
import visitor.PayloadLike;
import visitor.ScoreLike;

class ChannelUpdateHandler implements NodeVisitor {
    final IndiaChannel owner;

    ChannelUpdateHandler(IndiaChannel owner) {
        this.owner = owner;
    }

    /**
     * A score message is not expected on a channel and ends handling with a ConnectionException.
     */
    public void visitScore(ScoreLike score) {
        throw new ConnectionException("PropertyResponse message received on channel.");
    }

    public void visitChat(ChatLike channelState) {
        owner.observer.onChannelState(ModelMapper.fromPlayers(channelState.getChat()));
        // A repeated state still reaches the observer above; the repeat is only logged.
        if (owner.receivedState) {
            IndiaChannel.LOG.error("Channel " + owner.item.getName() + ": Received multiple states");
        } else {
            owner.receivedState = true;
        }

        // Replaying after the state means the observer never sees an update before the state it
        // applies to. Clearing the queue stops the same updates from being replayed on a later
        // state.
        for (PayloadLike payload : owner.pendingUpdates) {
            owner.observer.onChannelUpdate(ModelMapper.fromPlayerUpdates(payload.getPayload()));
        }
        owner.pendingUpdates.clear();
    }

    /**
     * Once a state has arrived, updates go straight to the observer; until then each one is
     * appended to the queue.
     */
    public void visitPayload(PayloadLike channelUpdate) {
        if (owner.receivedState) {
            owner.observer.onChannelUpdate(ModelMapper.fromPlayerUpdates(channelUpdate.getPayload()));
        } else {
            IndiaChannel.LOG.warn("Channel " +  owner.item.getName() + ": Update received " +
                            "before channel state, buffering update until state arrives");
            owner.pendingUpdates.addLast(channelUpdate);
        }
    }
}
