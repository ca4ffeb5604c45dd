/*
 * Holds named text, image and height style widgets that loadFromXml reads from one XML element.
 * Each public field is null until loadFromXml reads the child element of matching name into it.
 * Text styles are TextWidgets, pictures are ImageWidgets, and the two height settings are
 * BaseWidgets.
 */
package app.ui.skin;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class UiSkin {
   /**
    * All widget fields stay null until loadFromXml has run.
    */
   public TextWidget title;
   public TextWidget text;
   public TextWidget inputField;
   public TextWidget username;
   public TextWidget link;
   public TextWidget systemNickname;
   public TextWidget joinedChannel;
   public ImageWidget smileyHappy;
   public ImageWidget smileyAngry;
   public BaseWidget minHeight;
   public BaseWidget preferredHeight;
   public TextWidget csgNickname;
   public TextWidget boldText;
   public ImageWidget starPlayerAnnouncementBackground;
   public ImageWidget starPlayerAnnouncementStarIcon;
   public TextWidget starPlayerAnnouncementText;

   public UiSkin() {
   }

   /**
    * Each call builds new widget objects and replaces the previous ones, so a repeated load shares
    * no widget with an earlier load. Every widget reads its attributes with the same parser, from
    * the child element that the reader finds by name under root.
    */
   public void loadFromXml(AttributeParser parser, Element root) {
      XmlElementReader reader = new XmlElementReader(root);
      Element child = reader.getChild("title");
      this.title = new TextWidget();
      this.title.readAttributes(parser, child);
      child = reader.getChild("text");
      this.text = new TextWidget();
      this.text.readAttributes(parser, child);
      child = reader.getChild("inputField");
      this.inputField = new TextWidget();
      this.inputField.readAttributes(parser, child);
      child = reader.getChild("username");
      this.username = new TextWidget();
      this.username.readAttributes(parser, child);
      child = reader.getChild("link");
      this.link = new TextWidget();
      this.link.readAttributes(parser, child);
      child = reader.getChild("systemNickname");
      this.systemNickname = new TextWidget();
      this.systemNickname.readAttributes(parser, child);
      child = reader.getChild("joinedChannel");
      this.joinedChannel = new TextWidget();
      this.joinedChannel.readAttributes(parser, child);
      child = reader.getChild("smileyHappy");
      this.smileyHappy = new ImageWidget();
      this.smileyHappy.readAttributes(parser, child);
      child = reader.getChild("smileyAngry");
      this.smileyAngry = new ImageWidget();
      this.smileyAngry.readAttributes(parser, child);
      // minHeight and preferredHeight are plain BaseWidgets, read the same way as the styled
      // widgets.
      child = reader.getChild("minHeight");
      this.minHeight = new BaseWidget();
      this.minHeight.readAttributes(parser, child);
      child = reader.getChild("preferredHeight");
      this.preferredHeight = new BaseWidget();
      this.preferredHeight.readAttributes(parser, child);
      // The element name is CSGNickname in upper case while the field is csgNickname; the XML must
      // use the element's spelling.
      child = reader.getChild("CSGNickname");
      this.csgNickname = new TextWidget();
      this.csgNickname.readAttributes(parser, child);
      child = reader.getChild("boldText");
      this.boldText = new TextWidget();
      this.boldText.readAttributes(parser, child);
      // The three star player announcement entries are read as a background image, a star icon
      // image and a text style.
      child = reader.getChild("starPlayerAnnouncementBackground");
      this.starPlayerAnnouncementBackground = new ImageWidget();
      this.starPlayerAnnouncementBackground.readAttributes(parser, child);
      child = reader.getChild("starPlayerAnnouncementStarIcon");
      this.starPlayerAnnouncementStarIcon = new ImageWidget();
      this.starPlayerAnnouncementStarIcon.readAttributes(parser, child);
      child = reader.getChild("starPlayerAnnouncementText");
      this.starPlayerAnnouncementText = new TextWidget();
      this.starPlayerAnnouncementText.readAttributes(parser, child);
   }
}
