/*
 * Describes an image button through five getters: x, y, width, height and its ButtonSkin.
 */
package imagebutton;

import app.tabs.keys.ButtonSkin;

public interface ImageButtonSpec {

  public int getX();

  public int getY();

  public ButtonSkin getImage();

  public int getWidth();

  public int getHeight();
}
