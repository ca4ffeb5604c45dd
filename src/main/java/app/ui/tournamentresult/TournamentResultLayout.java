/*
 * Reads the tournament result dialog skin from an XML element. After the base widget attributes,
 * it builds seven parts, each from the child element of the same name, all with the shared
 * AttributeParser.
 */
package app.ui.tournamentresult;

import app.tabs.keys.ButtonSkin;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;

import org.w3c.dom.Element;

public class TournamentResultLayout extends BaseWidget{
  /**
   * These public fields are filled by readAttributes and stay null until it runs.
   */
  public ImageWidget background;
  public ImageWidget backgroundWinner;
  public TextWidget title;
  public SplitImageButtonSkin okButton;
  public TextWidget youFinishedAtAndWon;
  public ButtonSkin closeButton;
  public TextWidget delayedWinnings;

  @Override
  public void readAttributes(AttributeParser parser, Element element) {
    super.readAttributes(parser, element);
    XmlElementReader reader = new XmlElementReader(element);
    // Both backgrounds are always parsed: the plain one and the winner one.
    Element backgroundElement = reader.getChild("background");
    background = new ImageWidget();
    background.readAttributes(parser, backgroundElement);
    Element backgroundWinnerElement = reader.getChild("backgroundWinner");
    backgroundWinner = new ImageWidget();
    backgroundWinner.readAttributes(parser, backgroundWinnerElement);
    Element titleElement = reader.getChild("title");
    title = new TextWidget();
    title.readAttributes(parser, titleElement);
    Element okButtonElement = reader.getChild("okButton");
    // The OK button uses a split image button skin, while the close button uses a plain
    // ButtonSkin.
    okButton = new SplitImageButtonSkin();
    okButton.readAttributes(parser, okButtonElement);
    Element youFinishedAtAndWonElement = reader.getChild("youFinishedAtAndWon");
    youFinishedAtAndWon = new TextWidget();
    youFinishedAtAndWon.readAttributes(parser, youFinishedAtAndWonElement);
    Element closeButtonElement = reader.getChild("closeButton");
    closeButton = new ButtonSkin();
    closeButton.readAttributes(parser, closeButtonElement);
    // Each part is a new object, so a second read replaces every field.
    Element delayedWinningsElement = reader.getChild("delayedWinnings");
    delayedWinnings = new TextWidget();
    delayedWinnings.readAttributes(parser, delayedWinningsElement);
  }
}
