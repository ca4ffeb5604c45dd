/*
 * Copies characters from input to output through default-charset reader and writer, like
 * StreamPump. It also keeps every character read in a string and stops as soon as that string ends
 * with the terminator, or at end of stream. Reading stops right after the terminator. The input is
 * then closed and the output only flushed. An IOException ends the copy without flushing.
 */
package process.runner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * Pumps a stream until its end or until the terminator was read.
 */
public class TerminatedStreamPump implements Runnable
{
    private InputStream input;
    private OutputStream output;
    private String terminator;

    public TerminatedStreamPump(InputStream input, OutputStream output, String terminator)
    {
        this.input = input;
        this.output = output;
        this.terminator = terminator;
    }

    public void run()
    {
        final InputStreamReader myIn = new InputStreamReader(input);
        final BufferedReader pump = new BufferedReader(myIn);
        final OutputStreamWriter myOut = new OutputStreamWriter(output);

        try
        {
            int myCh;
            boolean run = true;

            String received = "";

            while (run)
            {
                myCh = pump.read();
    
                String appendedChar = new StringBuffer().append(received).append(String.valueOf((char)myCh)).toString();
                received = appendedChar;
    
                if (myCh != -1)
                {
                    // Each char is encoded back with the same default charset.
                    myOut.write(myCh);
                }
    
                // Example: with terminator "OK", reading 'x', 'O', 'K' gives "xOK", which ends
                // with "OK", so the loop stops after K is written. An empty terminator stops after
                // the first character.
                run =  myCh != -1 && received.endsWith(terminator) == false;
            }
               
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
