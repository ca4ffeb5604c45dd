/*
 * Strategy for turning a font spec into an AWT Font.
 */
package app.graphics;

import app.tabs.keys.FontSpec;

import java.awt.Font;

public interface FontFactory {
   Font resolve(FontSpec spec);
}
