/*
 * Builds the tournament info widget from an XML element. After the base attributes, the
 * tournamentStatus, closeButton and tournamentName children are read into two text widgets and a
 * button skin.
 */
package app.tournament.info;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class TournamentInfoPanel extends BaseWidget {

	public TextWidget tournamentStatus;
	public ButtonSkin closeButton;
	public TextWidget tournamentName;

	@Override
	public void readAttributes(AttributeParser parser, Element element) {
		super.readAttributes(parser, element);
		XmlElementReader reader = new XmlElementReader(element);
		
		// The status child is read before the name child, and each gets its own fresh TextWidget.
		Element tProgressElement = reader.getChild("tournamentStatus");
		this.tournamentStatus = new TextWidget();
		tournamentStatus.readAttributes(parser, tProgressElement);
		
		Element closeButtonElement = reader.getChild("closeButton");
		closeButton = new ButtonSkin();
		closeButton.readAttributes(parser, closeButtonElement);
		
		Element tNameElement = reader.getChild("tournamentName");
		this.tournamentName = new TextWidget();
		tournamentName.readAttributes(parser, tNameElement);
	}
}
