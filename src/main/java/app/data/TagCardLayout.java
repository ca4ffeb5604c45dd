/*
 * Reads a tag card's layout from an XML element into nine public widget fields. The element's own
 * attributes are read first, then one named child element for each field. Each call builds fresh
 * widget objects and replaces whatever the fields held before, so the fields stay null until the
 * first call.
 */
package app.data;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.LinkTextWidget;
import app.tabs.keys.XmlElementReader;
import app.ui.images.PicSelectorPanel;

import org.w3c.dom.Element;

public class TagCardLayout extends BaseWidget {

	public ImageWidget tagBackground;
	public ImageWidget noteIcon;
	public LinkTextWidget noteText;
	
	public PicSelectorPanel tag0;
	public PicSelectorPanel tag1;
	public PicSelectorPanel tag2;
	public PicSelectorPanel tag3;
	public PicSelectorPanel tag4;
	public PicSelectorPanel tag5;

	@Override
	public void readAttributes(AttributeParser parser, Element element) {
		// The base attributes go first so this widget's own attributes are set before its children
		// are parsed.
		super.readAttributes(parser, element);
		XmlElementReader root = new XmlElementReader(element);
		
		{
			Element tag = root.getChild("tagBackground");
			this.tagBackground = new ImageWidget();
			tagBackground.readAttributes(parser, tag);
		}
		
		{
			Element tag = root.getChild("noteIcon");
			this.noteIcon = new ImageWidget();
			noteIcon.readAttributes(parser, tag);
		}
		
		{
			Element tag = root.getChild("noteText");
			this.noteText = new LinkTextWidget();
			noteText.readAttributes(parser, tag);
		}
		
		{
			// The six selector panels come from children named tag0 to tag5, and each child fills
			// the field of the same name.
			Element tag = root.getChild("tag0");
			this.tag0 = new PicSelectorPanel();
			tag0.readAttributes(parser, tag);
		}
		
		{
			Element tag = root.getChild("tag1");
			this.tag1 = new PicSelectorPanel();
			tag1.readAttributes(parser, tag);
		}
		
		{
			Element tag = root.getChild("tag2");
			this.tag2 = new PicSelectorPanel();
			tag2.readAttributes(parser, tag);
		}
		
		{
			Element tag = root.getChild("tag3");
			this.tag3 = new PicSelectorPanel();
			tag3.readAttributes(parser, tag);
		}
		
		{
			Element tag = root.getChild("tag4");
			this.tag4 = new PicSelectorPanel();
			tag4.readAttributes(parser, tag);
		}
		
		{
			Element tag = root.getChild("tag5");
			this.tag5 = new PicSelectorPanel();
			tag5.readAttributes(parser, tag);
		}
	}
}
