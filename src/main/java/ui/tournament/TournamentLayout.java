/*
 * Tournament view skin. After the base widget attributes, it reads prize and prizeInfo texts, the
 * panels named openPanel, runningPanel and finishedPanel, and a seat view for the player, each
 * from its own child element.
 */
package ui.tournament;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import app.tournament2.TournamentResultLayout;
import app.view.tournament.TournamentInfoPanel;
import seat2.SeatView;
import ui.tourhud.TourHudLayout;

import org.w3c.dom.Element;

public class TournamentLayout extends BaseWidget {
	public TextWidget prizeView;
	public TextWidget prizeInfoView;
	public TournamentInfoPanel openPanel;
	public TourHudLayout runningPanel;
	public TournamentResultLayout finishedPanel;
	public SeatView myPlayerInfo;

	@Override
	public void readAttributes(AttributeParser parser, Element element) {
		// Base attributes come first. Each call replaces every field with a new object, and the
		// fields stay null until the first call.
		super.readAttributes(parser, element);
		XmlElementReader reader= new XmlElementReader(element);

		Element prizeElement= reader.getChild("prize");
		prizeView= new TextWidget();
		prizeView.readAttributes(parser, prizeElement);

		Element prizeInfoElement= reader.getChild("prizeInfo");
		prizeInfoView= new TextWidget();
		prizeInfoView.readAttributes(parser, prizeInfoElement);

		// The three panels use different types, TournamentInfoPanel, TourHudLayout and
		// TournamentResultLayout, and each reads only its own child element.
		Element openPanelElement= reader.getChild("openPanel");
		openPanel= new TournamentInfoPanel();
		openPanel.readAttributes(parser, openPanelElement);

		Element runningPanelElement= reader.getChild("runningPanel");
		runningPanel= new TourHudLayout();
        runningPanel.readAttributes(parser, runningPanelElement);

		Element finishedPanelElement= reader.getChild("finishedPanel");
		finishedPanel= new TournamentResultLayout();
		finishedPanel.readAttributes(parser, finishedPanelElement);
		
		Element myPlayerInfoElement= reader.getChild("myPlayerInfo");
		myPlayerInfo= new SeatView();
		myPlayerInfo.readAttributes(parser, myPlayerInfoElement);		
	}
}
