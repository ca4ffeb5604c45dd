/*
 * Has one overload per type that dispatches to it; each receives that element and the DataWriter
 * passed to its accept method.
 */
package protocol2;

import app.io.write.DataWriter;

public interface Visitor {

  void accept( IntValue value, DataWriter data );

  void accept( Count count, DataWriter data );

  void accept( Batch batch, DataWriter data );

  void accept( Tree tree, DataWriter data );

}
