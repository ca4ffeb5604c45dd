/*
 * Lobby widget settings parsed from an XML element: after the base attributes, five named children
 * are read into a content pane, a shape widget and three image widgets.
 */
package app.tour;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;
import org.w3c.dom.Element;
import tour.TourContentPane;

public class LobbyInfo extends BaseWidget
{
	//for tour data panel
	public TourContentPane tourInfo;
	public DefaultShapeWidget tableList;
	public ImageWidget ticketIcon;
	public ImageWidget noGoIcon;
	public ImageWidget passwordIcon;
	
	public LobbyInfo()
	{
		
	}
	
	@Override
	public void readAttributes(AttributeParser parser, Element element)
	{
		super.readAttributes(parser, element);
		// Each call replaces all five fields with fresh widgets; the child names tourInfo,
		// tableList, listIconTicket, listIconNoGo and listIconPassword must match the XML, and
		// element2 is reused for every child except tableList.
		XmlElementReader reader = new XmlElementReader(element);
		Element element2 = reader.getChild("tourInfo");
		tourInfo = new TourContentPane();
		tourInfo.readAttributes(parser, element2);

		Element element3 = reader.getChild("tableList");
		tableList = new DefaultShapeWidget();
		tableList.readAttributes(parser, element3);		
		
		element2 = reader.getChild("listIconTicket");
		ticketIcon = new ImageWidget();
		ticketIcon.readAttributes(parser, element2);		
		
		element2 = reader.getChild("listIconNoGo");
		noGoIcon = new ImageWidget();
		noGoIcon.readAttributes(parser, element2);		
		
		element2 = reader.getChild("listIconPassword");
		passwordIcon = new ImageWidget();
		passwordIcon.readAttributes(parser, element2);		
	}
}
