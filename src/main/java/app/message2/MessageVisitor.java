/*
 * Double-dispatch target with one visit overload for each of the six message interfaces, so
 * handlers receive the concrete type without casts.
 */
package app.message2;

public interface MessageVisitor {

  public void visit (GetServicesRequest message);

  public void visit (ChannelLookupRequest message);

  public void visit (JoinChannelRequest message);

  public void visit (LeaveChannelNotification message);

  public void visit (IncomingChannelMessage message);

  public void visit (IncomingServiceMessage message);
}
