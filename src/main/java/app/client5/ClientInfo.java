package app.client5;

import java.util.Set;

/**
 *  interface that provides client related information
 *
 */
public interface ClientInfo
{
    /**
     * Client name; the channel set returned below is raw-typed.
     */
    String getName();

    /** 
     * Returns the set of channels.
     */
    Set getChannels();
}
