/*
 * Copies one byte stream to another, one character at a time, until end of stream. Bytes are
 * decoded with the platform default charset and re-encoded with the same charset. Afterwards the
 * writer and output are flushed and the input is closed, while the output itself is never closed.
 * An IOException ends the copy silently and skips the flush.
 */
package process.runner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * StreamPump
 */
public class StreamPump implements Runnable
{
    private InputStream input;
    private OutputStream output;

    public StreamPump(InputStream input, OutputStream output)
    {
        this.input = input;
        this.output = output;
    }

    public void run()
    {
        final InputStreamReader myIn = new InputStreamReader(input);
        final BufferedReader pump = new BufferedReader(myIn);
        final OutputStreamWriter myOut = new OutputStreamWriter(output);

        try
        {
            int myCh = 0;

            myCh = pump.read();

            while (myCh != -1)
            {
                // Each char is encoded back with the same default charset.
                myOut.write(myCh);
                myCh = pump.read();
            }
            // OutputStreamWriter buffers encoded bytes, so without this flush the last characters
            // could stay unwritten.
            myOut.flush();
            output.flush();
        }
        catch (IOException ie)
        {
            // stop pumping on read or write failure
        }

        try
        {
            pump.close();
            input.close();
        }
        catch (IOException ie)
        {
            // close failures are ignored
        }
    }
}
