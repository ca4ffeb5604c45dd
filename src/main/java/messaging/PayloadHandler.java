/*
 * Handles one raw byte payload; a failed read surfaces as ReadException.
 */
package messaging;

import codec.values.ReadException;

public interface PayloadHandler
{
    void handle(byte[] bytes)
            throws ReadException;
}
