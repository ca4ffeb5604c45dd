/*
 * Adds a named window at a layer; WindowSink and DialogSink implement this.
 */
package app.base;

public interface WindowRegistrar {

    void register(String name, WindowHandle window, Integer layer);
}
