/*
 * Holds a byte array; getData returns the stored array itself, uncopied.
 */
package app.channel;

public class Payload
{
    private final byte[] data; 

    public Payload(byte[] data)
    {
        this.data = data;
    }

    public byte[] getData()
    {
        return data;
    }
}
