/*
 * Visitor applied to decoded service messages. A score message becomes a property response for the
 * client's current state, with its detail mapped to properties and its score used as the request
 * id. Chat and payload messages are only logged as errors.
 */
package com.melvanix.addon.india.client.impl;

import visitor.ChatLike;
import visitor.NodeVisitor;
import visitor.PayloadLike;
import visitor.ScoreLike;

class ServiceMessageListener implements NodeVisitor {
    final IndiaClientImpl client;

    ServiceMessageListener(IndiaClientImpl client) {
        this.client = client;
    }

    public void visitScore(ScoreLike propertyResponse) {
        client.state.onPropertyResponse(ModelMapper.fromProperties(
                        propertyResponse.getScoreDetail()), propertyResponse.getScore());
    }

    public void visitChat(ChatLike channelState) {
        client.log.error("Channel message received as service message");
    }

    public void visitPayload(PayloadLike channelUpdate) {
        client.log.error("Channel message received as service message");
    }
}
