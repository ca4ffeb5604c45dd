/*
 * Mouse listener that only holds its host; it overrides none of MouseAdapter's empty handlers.
 */
package dialog;

import java.awt.event.MouseAdapter;

class HostClickAdapter extends MouseAdapter
{
    final CompositeHost host;

    HostClickAdapter( CompositeHost host ) {this.host = host;}
}
