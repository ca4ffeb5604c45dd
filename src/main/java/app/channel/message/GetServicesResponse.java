/*
 * Read-only view of a services response: its Acknowledgement and the service identifiers it
 * carries.
 */
package app.channel.message;

import com.melvanix.gfp.client.Acknowledgement;
import transport.messages.TransportableServiceIdentifiers;

public interface GetServicesResponse extends Visitable {
  Acknowledgement getChannel();

  TransportableServiceIdentifiers getServices();
}
