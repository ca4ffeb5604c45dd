/*
 * Reads a tournament info panel's skin from XML: base attributes, then eighteen child components,
 * each created new and filled from the child element found by name. The children are mostly text
 * widgets for prize, player count, timers and dates. Others are the background image, two oriented
 * separator lines, three split-image buttons, a SeatView for user info and a plain position
 * holder. Every child is rebuilt on each call.
 */
package app.view.tournament;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import seat2.SeatView;

import org.w3c.dom.Element;

public class TournamentInfoPanel extends BaseWidget {
    /**
     * Background image read from the "background" child element.
     */
    public ImageWidget background;
    /**
     * Text for prize, player count header, start text and start timer.
     */
    public TextWidget prize;
    public TextWidget registeredPlayersHeader;
    public TextWidget tournamentStartText;
    public TextWidget tourStartTimer;
    /**
     * Price information text.
     */
    public TextWidget priceInfo;
    /**
     * Separators use the oriented image type, a different widget type from the plain background
     * image.
     */
    public OrientedImageWidget separatorLine;
    public OrientedImageWidget separatorLineBottom;
    /**
     * Registration end header and timer, registered player count, start date and extra
     * information.
     */
    public TextWidget registrationEndHeader;
    public TextWidget registeredPlayers;
    public TextWidget registrationEndTimer;
    public TextWidget tourStartDate;
    public TextWidget additionalInfo;
    /**
     * Register, unregister and go-to buttons, all of the split-image skin type.
     */
    public SplitImageButtonSkin registerButton;
    public SplitImageButtonSkin unregisterButton;
    public SplitImageButtonSkin gotoButton;
    /**
     * User information is read as a SeatView, a type imported from outside the shared widget
     * package.
     */
    public SeatView userInfo;
    /**
     * Holds only base widget attributes, as an alternative place for the register button.
     */
    public BaseWidget alternativeRegisterButtonPos;

    @Override
    public void readAttributes(AttributeParser parser, Element node) {
        // The panel's own attributes are read before any child element.
        super.readAttributes(parser, node);

        XmlElementReader reader = new XmlElementReader(node);

        // Every child follows the same lookup, create and read sequence, in field order.
        Element backgroundNode = reader.getChild("background");
        background = new ImageWidget();
        background.readAttributes(parser, backgroundNode);
        Element prizeNode = reader.getChild("prize");
        prize = new TextWidget();
        prize.readAttributes(parser, prizeNode);
        Element registeredPlayersHeaderNode = reader.getChild("registeredPlayersHeader");
        registeredPlayersHeader = new TextWidget();
        registeredPlayersHeader.readAttributes(parser, registeredPlayersHeaderNode);
        Element tournamentStartTextNode = reader.getChild("tournamentStartText");
        tournamentStartText = new TextWidget();
        tournamentStartText.readAttributes(parser, tournamentStartTextNode);
        Element tourStartTimerNode = reader.getChild("tourStartTimer");
        tourStartTimer = new TextWidget();
        tourStartTimer.readAttributes(parser, tourStartTimerNode);
        Element priceInfoNode = reader.getChild("priceInfo");
        priceInfo = new TextWidget();
        priceInfo.readAttributes(parser, priceInfoNode);
        Element separatorLineNode = reader.getChild("separatorLine");
        separatorLine = new OrientedImageWidget();
        separatorLine.readAttributes(parser, separatorLineNode);
        // The element name here has an underscore and does not match the field name, so the XML
        // must use "separatorLine_bottom".
        Element separatorLineBottomNode = reader.getChild("separatorLine_bottom");
        separatorLineBottom = new OrientedImageWidget();
        separatorLineBottom.readAttributes(parser, separatorLineBottomNode);
        Element registrationEndHeaderNode = reader.getChild("registrationEndHeader");
        registrationEndHeader = new TextWidget();
        registrationEndHeader.readAttributes(parser, registrationEndHeaderNode);
        Element registeredPlayersNode = reader.getChild("registeredPlayers");
        registeredPlayers = new TextWidget();
        registeredPlayers.readAttributes(parser, registeredPlayersNode);
        Element registrationEndTimerNode = reader.getChild("registrationEndTimer");
        registrationEndTimer = new TextWidget();
        registrationEndTimer.readAttributes(parser, registrationEndTimerNode);
        Element tourStartDateNode = reader.getChild("tourStartDate");
        tourStartDate = new TextWidget();
        tourStartDate.readAttributes(parser, tourStartDateNode);
        Element additionalInfoNode = reader.getChild("additionalInfo");
        additionalInfo = new TextWidget();
        additionalInfo.readAttributes(parser, additionalInfoNode);
        // The three buttons are read in order, each from the element named after its field.
        Element registerButtonNode = reader.getChild("registerButton");
        registerButton = new SplitImageButtonSkin();
        registerButton.readAttributes(parser, registerButtonNode);
        Element unregisterButtonNode = reader.getChild("unregisterButton");
        unregisterButton = new SplitImageButtonSkin();
        unregisterButton.readAttributes(parser, unregisterButtonNode);
        Element gotoButtonNode = reader.getChild("gotoButton");
        gotoButton = new SplitImageButtonSkin();
        gotoButton.readAttributes(parser, gotoButtonNode);
        Element userInfoNode = reader.getChild("userInfo");
        // SeatView is filled through the same readAttributes call as the widgets.
        userInfo = new SeatView();
        userInfo.readAttributes(parser, userInfoNode);
        Element alternativeRegisterButtonPosNode = reader.getChild("alternativeRegisterButtonPos");
        // Built as a bare BaseWidget, so only base attributes come from this element.
        alternativeRegisterButtonPos = new BaseWidget();
        alternativeRegisterButtonPos.readAttributes(parser, alternativeRegisterButtonPosNode);
    }
}
