/*
 * Contract for objects that write themselves to data streams and read themselves back.
 */
package common;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface StreamSerializable {
    public void read(DataInput in) throws IOException;
    public void write(DataOutput out) throws IOException;
}
