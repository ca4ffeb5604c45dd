/*
 * Creates a ChatClient without a compile-time link to its implementation: a fixed class name is
 * loaded by reflection, and its public four-argument constructor is called with the server
 * address, port, client object and logger provider.
 */
package app.chat3;

import app.logging2.LoggerProvider;

import com.melvanix.gfp.client.GfpClient;

import java.lang.reflect.Constructor;

public class ChatClientFactory {

    /**
     * Private so the class holds only the static factory.
     */
    private ChatClientFactory() {

    }

    /**
     * Loads the chat client implementation reflectively and creates an instance of it.
     */
    public static ChatClient createChatClient(String serverIp, String serverPort, GfpClient gfpClient, LoggerProvider logs) {
        Class chatClientClass;

        try {

            chatClientClass = Class.forName("com.melvanix.addon.chat.client.impl.ChatClientImpl");

            Class[] constructorTypes = new Class[]{String.class, String.class, GfpClient.class, LoggerProvider.class};

            Constructor constructor = chatClientClass.getConstructor(constructorTypes);

            // The arguments must follow the order in constructorTypes, and the cast fails if the
            // loaded class does not implement ChatClient.
            return (ChatClient) constructor.newInstance(serverIp, serverPort, gfpClient, logs);

        } catch (Exception ex) {
            // Any failure (missing class or constructor, constructor throwing, wrong type) is
            // printed and rethrown unchecked, so callers never get null.
            ex.printStackTrace();
            throw new RuntimeException("Unable to create an instance of the chat home. The implementing class could not be loaded and/or created.", ex);
        }


    }
}
