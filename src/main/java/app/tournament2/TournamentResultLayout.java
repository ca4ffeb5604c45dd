/*
 * Builds a tournament result screen from an XML element by filling a set of named child widgets.
 * readAttributes lets BaseWidget read the element's own attributes first. It then looks up each
 * child element by tag name, creates a fresh widget of the matching kind, and has that widget read
 * its attributes with the same parser. Every call replaces all nineteen public fields, so a second
 * call rebuilds the whole layout. Children are image, oriented image or text widgets, chosen per
 * field.
 */
package app.tournament2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class TournamentResultLayout extends BaseWidget
{
	/**
	 * Each widget field stays null until readAttributes runs, and is then replaced on every later
	 * call.
	 */
	public ImageWidget background;
	public TextWidget tournamentFinishedInfo;
	public TextWidget tournamentDurationText;
	public TextWidget playerWonText;
	/**
	 * The two separators are the only children read as OrientedImageWidget.
	 */
	public OrientedImageWidget separatorLineTop;
	public OrientedImageWidget separatorLineBottom;
	public TextWidget totalTimeHeader;
	public ImageWidget playerIcon;
	public TextWidget playerNickName;
	public TextWidget playerPositionLabel;
	public TextWidget playerFinishPosition;
	public TextWidget playerPrizeLabel;
	public TextWidget tourWinnerNick;
	public TextWidget tourWinnerPrizeLabel;
	public TextWidget tourWinnerLabel;
	public TextWidget playerPrize;
	public TextWidget tourWinnerPrize;
	public TextWidget gameOverText;
	public ImageWidget playerWinnerIcon;

	@Override
	public void readAttributes(AttributeParser parser, Element element)
	{
		// The base class reads the element's own attributes before any child is read.
		super.readAttributes(parser, element);
		// One reader wraps the element and serves every child lookup below.
		XmlElementReader xmlElementReader = new XmlElementReader(element);

		Element tmp  = xmlElementReader.getChild("background");
		// A new widget is created on each call rather than reused, so a reference kept from an
		// earlier read still points to the old widget.
		this.background = new ImageWidget();
		this.background.readAttributes(parser, tmp);


		tmp = xmlElementReader.getChild("tournamentFinishedInfo");
		this.tournamentFinishedInfo = new TextWidget();
		this.tournamentFinishedInfo.readAttributes(parser, tmp);

		tmp = xmlElementReader.getChild("tournamentDurationText");
		this.tournamentDurationText = new TextWidget();
		this.tournamentDurationText.readAttributes(parser, tmp);

		tmp = xmlElementReader.getChild("playerWonText");
		this.playerWonText = new TextWidget();
		this.playerWonText.readAttributes(parser, tmp);

		tmp = xmlElementReader.getChild("separatorLineTop");
		this.separatorLineTop = new OrientedImageWidget();
		this.separatorLineTop.readAttributes(parser, tmp);

		// The tag name has an underscore, unlike the field name, so the layout XML must use
		// separatorLine_bottom.
		tmp = xmlElementReader.getChild("separatorLine_bottom");
		this.separatorLineBottom = new OrientedImageWidget();
		this.separatorLineBottom.readAttributes(parser, tmp);

		// The lookup uses the exact spelling totalTImeHeader, with a capital I, so the XML tag
		// must match it.
		tmp = xmlElementReader.getChild("totalTImeHeader");
		this.totalTimeHeader = new TextWidget();
		this.totalTimeHeader.readAttributes(parser, tmp);

		tmp = xmlElementReader.getChild("playerIcon");
		this.playerIcon = new ImageWidget();
		this.playerIcon.readAttributes(parser, tmp);

		tmp = xmlElementReader.getChild("playerNickName");
		this.playerNickName = new TextWidget();
		this.playerNickName.readAttributes(parser, tmp);

		tmp = xmlElementReader.getChild("playerPositionLabel");
		this.playerPositionLabel = new TextWidget();
		this.playerPositionLabel.readAttributes(parser, tmp);

		tmp = xmlElementReader.getChild("playerFinishPosition");
		this.playerFinishPosition = new TextWidget();
		this.playerFinishPosition.readAttributes(parser, tmp);

		tmp = xmlElementReader.getChild("playerPrizeLabel");
		this.playerPrizeLabel = new TextWidget();
		this.playerPrizeLabel.readAttributes(parser, tmp);

		tmp = xmlElementReader.getChild("tourWinnerNick");
		this.tourWinnerNick = new TextWidget();
		this.tourWinnerNick.readAttributes(parser, tmp);

		tmp = xmlElementReader.getChild("tourWinnerPrizeLabel");
		this.tourWinnerPrizeLabel = new TextWidget();
		this.tourWinnerPrizeLabel.readAttributes(parser, tmp);

		tmp = xmlElementReader.getChild("tourWinnerLabel");
		this.tourWinnerLabel = new TextWidget();
		this.tourWinnerLabel.readAttributes(parser, tmp);

		tmp = xmlElementReader.getChild("playerPrize");
		this.playerPrize = new TextWidget();
		this.playerPrize.readAttributes(parser, tmp);

		tmp = xmlElementReader.getChild("tourWinnerPrize");
		this.tourWinnerPrize = new TextWidget();
		this.tourWinnerPrize.readAttributes(parser, tmp);

		tmp = xmlElementReader.getChild("gameOverText");
		this.gameOverText = new TextWidget();
		this.gameOverText.readAttributes(parser, tmp);

		// Adding a child means a new field above plus a block here that uses the tag name the XML
		// uses.
		tmp = xmlElementReader.getChild("playerWinnerIcon");
		this.playerWinnerIcon = new ImageWidget();
		this.playerWinnerIcon.readAttributes(parser, tmp);
	}
}
