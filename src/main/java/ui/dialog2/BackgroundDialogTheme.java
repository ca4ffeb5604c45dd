/*
 * Parses a background image and a login-screen skin from one XML element. Base attributes are read
 * first, then the children named background and dialog, each into a new object.
 */
package ui.dialog2;

import app.tabs.keys.BaseWidget;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;

import app.skin.login.LoginScreenSkin;

import org.w3c.dom.Element;

public class BackgroundDialogTheme extends BaseWidget {
  public ImageWidget background;
  public LoginScreenSkin dialog;

  public BackgroundDialogTheme() {
  }

  /**
   * Each call replaces both fields, so they stay null until this has run once.
   */
  public void readAttributes(AttributeParser parser, Element element) {
    super.readAttributes(parser, element);
    XmlElementReader reader = new XmlElementReader(element);
    Element backgroundElement = reader.getChild("background");
    this.background = new ImageWidget();
    this.background.readAttributes(parser, backgroundElement);
    Element dialogElement = reader.getChild("dialog");
    this.dialog = new LoginScreenSkin();
    this.dialog.readAttributes(parser, dialogElement);
  }
}
