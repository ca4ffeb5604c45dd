package app.client5;

import com.melvanix.gfp.client.GfpClient;
import logging3.LoggerProvider;

import java.lang.reflect.Constructor;

/**
 * Create a client implementation for the india specific functionality.
 *
 */
public final class IndiaClientFactory
{
    private IndiaClientFactory()
    {
    }

    /**
     * Create a client implementation for the india specific functionality.
     *
     * @param client the client connection.
     * @param addonName the addon name.
     * @param loggerProvider log provider
     *
     * @return a client implementation.
     */
    public static ClientListener create(GfpClient client, String addonName,
                                        LoggerProvider loggerProvider)
    {
        try
        {
            // The implementation is loaded by name at run time. It needs a public constructor
            // taking exactly these three parameter types.
            Class type = Class.forName("com.melvanix.addon.india.client.impl.IndiaClientImpl");
            Constructor c = type.getConstructor(GfpClient.class, String.class, LoggerProvider.class);
            Object o = c.newInstance(client, addonName, loggerProvider);
            return (ClientListener) o;
        }
        catch (Exception e)
        {
            // A missing class, a missing constructor, a failing constructor or a failed cast is
            // printed, then rethrown unchecked with its cause.
            e.printStackTrace();
            throw new RuntimeException("Unable to create an instance of the india home. " +
                                       "The implementing class could not be loaded " +
                                       "and/or created.", e);
        }
    }
}
