/*
 * Double-dispatch entry point: each message class calls the visitor overload for its own type.
 */
package net.ixvatra;

import app.io.write.DataWriter;

public interface Message {

    void accept( MessageVisitor visitor, DataWriter out );
}
