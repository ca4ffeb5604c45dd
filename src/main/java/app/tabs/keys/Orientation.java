/*
 * Direction for OrientedImageWidget, read by exact name through parseOrientation.
 */
package app.tabs.keys;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
