/*
 * Builds a tournament screen layout from an XML element. The base widget first reads the element's
 * own attributes, and then six named child elements each set up a new widget held in a public
 * field. The open, running and finished panels and the player-info panel are all built on every
 * call, whatever the tournament's state, and earlier widgets are replaced.
 */
package app.tournament3;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import app.tournament.lobby2.TournamentLobbyLayout;
import app.ui.tournament.TournamentResultWidget;
import ui.playerinfo.PlayerInfoPanel;
import ui.tournament.clock.TournamentInfoView;

import org.w3c.dom.Element;

public class TournamentLayout extends BaseWidget {

	/**
	 * Fields
	 */

	public TextWidget prize;
	public TextWidget prizeInfo;
	public TournamentLobbyLayout openPanel;
	public TournamentInfoView runningPanel;
	public TournamentResultWidget finishedPanel;
	public PlayerInfoPanel myPlayerInfo;

	/**
	 * Methods
	 */

	@Override
    public void readAttributes(AttributeParser parser, Element element) {
		super.readAttributes(parser, element);
		XmlElementReader reader = new XmlElementReader(element);
		// Children are matched by the tag names written here, not by field names, so renaming a
		// field does not change which element it reads.
		Element prizeElem = reader.getChild("prize");
		this.prize = new TextWidget();
		this.prize.readAttributes(parser, prizeElem);

		Element prizeInfoElem = reader.getChild("prizeInfo");
		this.prizeInfo = new TextWidget();
		this.prizeInfo.readAttributes(parser, prizeInfoElem);

		Element openElem = reader.getChild("openPanel");
		this.openPanel = new TournamentLobbyLayout();
		this.openPanel.readAttributes(parser, openElem);

		Element runningElem = reader.getChild("runningPanel");
		this.runningPanel = new TournamentInfoView();
		this.runningPanel.readAttributes(parser, runningElem);

		Element finishedElem = reader.getChild("finishedPanel");
		this.finishedPanel = new TournamentResultWidget();
		this.finishedPanel.readAttributes(parser, finishedElem);

		Element myPlayerInfoElem = reader.getChild("myPlayerInfo");
		this.myPlayerInfo = new PlayerInfoPanel();
		this.myPlayerInfo.readAttributes(parser, myPlayerInfoElem);
	}
}
