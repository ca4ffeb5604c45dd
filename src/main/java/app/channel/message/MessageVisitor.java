/*
 * One callback per message type in this package; each Impl's accept calls the one matching method,
 * so a new message type needs both a method here and its own accept.
 */
package app.channel.message;

public interface MessageVisitor {
  void visitGetServicesResponse(GetServicesResponse msg);

  void visitChannelLookupResponse(ChannelLookupResponse msg);

  void visitOutgoingServiceMessage(OutgoingServiceMessage msg);

  void visitJoinChannelSuccessfulResponse(JoinChannelSuccessfulResponse msg);

  void visitJoinChannelFailedResponse(JoinChannelFailedResponse msg);

  void visitOutgoingChannelMessage(OutgoingChannelMessage msg);
}
