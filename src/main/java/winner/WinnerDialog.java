/*
 * Widget description for a winner dialog, read from an XML element. After the base attributes,
 * readAttributes looks up six named child elements (background, okButton, title, winnerText,
 * closeButton, playerList) and parses each into a new object of its own widget or skin type with
 * the same AttributeParser. Every call replaces all six fields with fresh objects.
 */
package winner;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class WinnerDialog extends BaseWidget {

  public ImageWidget background;
  public SplitImageButtonSkin okButton;
  public TextWidget title;
  public TextWidget winnerText;
  public ButtonSkin closeButton;
  public DefaultShapeWidget playerList;

  @Override
  public void readAttributes(AttributeParser parser, Element xmlElement) {

    // Base attributes come first and are read from the same element as the children.
    super.readAttributes(parser, xmlElement);

    XmlElementReader reader = new XmlElementReader(xmlElement);

    Element backgroundElement = reader.getChild("background");

    background = new ImageWidget();
    background.readAttributes(parser, backgroundElement);

    Element okButtonElement = reader.getChild("okButton");

    // okButton uses SplitImageButtonSkin while closeButton below uses a plain ButtonSkin.
    okButton = new SplitImageButtonSkin();
    okButton.readAttributes(parser, okButtonElement);

    Element titleElement = reader.getChild("title");

    title = new TextWidget();
    title.readAttributes(parser, titleElement);

    Element winnerTextElement = reader.getChild("winnerText");

    winnerText = new TextWidget();
    winnerText.readAttributes(parser, winnerTextElement);

    Element closeButtonElement = reader.getChild("closeButton");

    closeButton = new ButtonSkin();
    closeButton.readAttributes(parser, closeButtonElement);

    Element playerListElement = reader.getChild("playerList");

    playerList = new DefaultShapeWidget();
    playerList.readAttributes(parser, playerListElement);
  }
}
