/*
 * Widget read from XML that holds a result panel's parts. It reads its own base attributes, then
 * nineteen child tags in a fixed order, each into a newly created widget. Text parts become
 * TextWidget, pictures become ImageWidget, and the two separators become OrientedImageWidget. Each
 * read replaces every field, and every tag name must match the XML exactly, including the two that
 * differ from their field names.
 */
package app.ui.tournament;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class TournamentResultWidget extends BaseWidget {
	
	public ImageWidget background;
	/**
	 * Each field below is assigned in readAttributes from the child tag of the same name, except
	 * where noted.
	 */
	public TextWidget tournamentFinishedInfo;
	public TextWidget tournamentDurationText;
	public TextWidget playerWonText;
	/**
	 * The top and bottom separators are the only parts of type OrientedImageWidget.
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
	public void readAttributes(AttributeParser loader, Element xml) {
		// Base attributes come first; the reader below then works on the same element.
		super.readAttributes(loader, xml);
		
		XmlElementReader reader = new XmlElementReader(xml);
		//*----------------- Background -----------------*/
		Element bg = reader.getChild("background");
		background = new ImageWidget();
		background.readAttributes(loader, bg);

		//*---------- Tournament finished info ----------*/
		Element tfi = reader.getChild("tournamentFinishedInfo");
		tournamentFinishedInfo = new TextWidget();
		tournamentFinishedInfo.readAttributes(loader, tfi);
		
		//*---------- Tournament duration ----------*/
		Element tdt = reader.getChild("tournamentDurationText");
		tournamentDurationText = new TextWidget();
		tournamentDurationText.readAttributes(loader, tdt);
		
		//*---------- Player won text ----------*/
		Element pwt = reader.getChild("playerWonText");
		playerWonText = new TextWidget();
		playerWonText.readAttributes(loader, pwt);
		
		//*---------- Separator line top ----------*/
		Element sl = reader.getChild("separatorLineTop");
		separatorLineTop = new OrientedImageWidget();
		separatorLineTop.readAttributes(loader, sl);
		
		//*---------- Separator line bottom ----------*/
		Element slb = reader.getChild("separatorLine_bottom");
		// The tag is separatorLine_bottom, with an underscore the field name lacks, and the XML
		// must use that spelling.
		separatorLineBottom = new OrientedImageWidget();
		separatorLineBottom.readAttributes(loader, slb);
		
		//*---------- Total time header ----------*/
		Element tth = reader.getChild("totalTImeHeader");
		totalTimeHeader = new TextWidget();
		totalTimeHeader.readAttributes(loader, tth);
		
		//*---------- Player icon ----------*/
		Element pi = reader.getChild("playerIcon");
		playerIcon = new ImageWidget();
		playerIcon.readAttributes(loader, pi);
		
		//*---------- Player nick name ----------*/
		Element pnn = reader.getChild("playerNickName");
		// Player parts (icon, nick, position, prize) and tournament winner parts (nick, labels,
		// prize) come from distinct tags, so each is a separate widget.
		playerNickName = new TextWidget();
		playerNickName.readAttributes(loader, pnn);
		
		//*---------- Player position
		Element ppl = reader.getChild("playerPositionLabel");
		playerPositionLabel = new TextWidget();
		playerPositionLabel.readAttributes(loader, ppl);
		
		//*---------- Player position value ----------*/
		Element pfp = reader.getChild("playerFinishPosition");
		playerFinishPosition = new TextWidget();
		playerFinishPosition.readAttributes(loader, pfp);
		
		//*---------- Player prize label ----------*/
		Element ppl2 = reader.getChild("playerPrizeLabel");
		// Named ppl2 because ppl already holds the position label element above.
		playerPrizeLabel = new TextWidget();
		playerPrizeLabel.readAttributes(loader, ppl2);
		
		//*---------- Tournament winner nick name ----------*/
		Element twn = reader.getChild("tourWinnerNick");
		tourWinnerNick = new TextWidget();
		tourWinnerNick.readAttributes(loader, twn);
		
		//*---------- Tournament winner prize label ----------*/
		Element twl = reader.getChild("tourWinnerPrizeLabel");
		tourWinnerPrizeLabel = new TextWidget();
		tourWinnerPrizeLabel.readAttributes(loader, twl);
		
		//*---------- Tournament winner label ----------*/
		Element twl2 = reader.getChild("tourWinnerLabel");
		// Named twl2 for the same reason: twl holds the winner prize label element.
		tourWinnerLabel = new TextWidget();
		tourWinnerLabel.readAttributes(loader, twl2);
		
		//*---------- Player prize ----------*/
		Element pp = reader.getChild("playerPrize");
		playerPrize = new TextWidget();
		playerPrize.readAttributes(loader, pp);
		
		//*---------- Tournament winner prize ----------*/
		Element tp = reader.getChild("tourWinnerPrize");
		tourWinnerPrize = new TextWidget();
		tourWinnerPrize.readAttributes(loader, tp);
		
		//*---------- Game over text ----------*/
		Element got = reader.getChild("gameOverText");
		gameOverText = new TextWidget();
		gameOverText.readAttributes(loader, got);
		
		//*---------- Player winner icon ----------*/
		Element pwi = reader.getChild("playerWinnerIcon");
		playerWinnerIcon = new ImageWidget();
		// Last child read; the winner icon is a plain ImageWidget, like playerIcon.
		playerWinnerIcon.readAttributes(loader, pwi);
	}
}
