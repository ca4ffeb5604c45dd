/*
 * Platform part of FontRegistry keys; any is the wildcard for overrides that name no platform.
 */
package app.tabs.keys;

public enum Platform {
    osx, win32, linux, any
}
