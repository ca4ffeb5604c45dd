/*
 * Holds the lobby layout read from one XML element. Each public field describes one area and is
 * built from the child element with the same name. readAttributes reads the base attributes, then
 * creates a new object for every field and has it parse its own child. All fields stay null until
 * that call, and ClockDialog reads miniMenu from this layout.
 */
package ui.layout2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;

import app.ui.logo.LogoPane;
import app.ui.bottombar.BottomBarView;
import ui.gametype.GameTypePanels;
import app.view.lobbytabs.LobbyTabsPanel;
import app.tour.panes.TourPaneLayout;
import app.view.lobby.LobbyMenuPanel;
import app.ui.gameselection.GameSelectionPane;
import ui.dialog3.MessageDialogPane;
import cashier.MilaNiaSection;

import org.w3c.dom.Element;

public class TableLayout extends BaseWidget {
    public ImageWidget logo;
    public SplitImageButtonSkin cashier;
    public ImageWidget leftFill;
    public ImageWidget rightFill;
    public OrientedImageWidget bottomBar;
    public OrientedImageWidget topBar;
    public OrientedImageWidget midFill;
    /**
     * As a plain BaseWidget, this child gets only the base attribute parsing and no nested parts.
     */
    public BaseWidget dialogLocation;
    /**
     * Five sections share the MilaNiaSection type: milaNia, tournaments, trialGames,
     * torraTroButton and sitAndGo. Each is parsed from its own child element.
     */
    public MilaNiaSection milaNia;
    public MilaNiaSection tournaments;
    public MilaNiaSection trialGames;
    public MilaNiaSection torraTroButton;
    public MilaNiaSection sitAndGo;
    /**
     * Fully qualified because ui.table.TableLayout is a separate class with the same simple name
     * as this one.
     */
    public ui.table.TableLayout sitAndGoPane;

    public DefaultShapeWidget outerBounds;
    public GameTypePanels milaNiaPane;
    public LobbyTabsPanel playMoneyPane;
    public TourPaneLayout tournamentsPane;
    public LobbyMenuPanel startPane;
    public MessageDialogPane playerNoteEditor;
    public DefaultShapeWidget crm;
    /**
     * ClockDialog uses the links slots and dynamicLinksArea of this bar for its buttons, and its
     * time widget for the clock label.
     */
    public BottomBarView miniMenu;
    public LogoPane logoButton;
    public ImageWidget mainBarLeft;
    public OrientedImageWidget mainBarMid;
    public GameSelectionPane torraTroPane;

    public TableLayout() {
    }

    /**
     * Calls the superclass first so the base attributes are set before any child is read. Every
     * call rebuilds all twenty-six fields from scratch, and the order in which children are read
     * does not depend on the order the fields are declared.
     */
    public void readAttributes(AttributeParser parser, Element element) {
        super.readAttributes(parser, element);
        XmlElementReader reader = new XmlElementReader(element);
        Element dialogLocationElement = reader.getChild("dialogLocation");
        // Each field follows the same steps: look up the child by name, create a new object of the
        // field's type, then let that object parse the child with the shared parser.
        this.dialogLocation = new BaseWidget();
        this.dialogLocation.readAttributes(parser, dialogLocationElement);
        Element bottomBarElement = reader.getChild("bottomBar");
        this.bottomBar = new OrientedImageWidget();
        this.bottomBar.readAttributes(parser, bottomBarElement);
        Element topBarElement = reader.getChild("topBar");
        this.topBar = new OrientedImageWidget();
        this.topBar.readAttributes(parser, topBarElement);
        Element leftFillElement = reader.getChild("leftFill");
        this.leftFill = new ImageWidget();
        this.leftFill.readAttributes(parser, leftFillElement);
        Element midFillElement = reader.getChild("midFill");
        this.midFill = new OrientedImageWidget();
        this.midFill.readAttributes(parser, midFillElement);
        Element rightFillElement = reader.getChild("rightFill");
        this.rightFill = new ImageWidget();
        this.rightFill.readAttributes(parser, rightFillElement);
        Element mainBarLeftElement = reader.getChild("mainBarLeft");
        this.mainBarLeft = new ImageWidget();
        this.mainBarLeft.readAttributes(parser, mainBarLeftElement);
        Element mainBarMidElement = reader.getChild("mainBarMid");
        this.mainBarMid = new OrientedImageWidget();
        this.mainBarMid.readAttributes(parser, mainBarMidElement);
        Element milaNiaElement = reader.getChild("milaNia");
        this.milaNia = new MilaNiaSection();
        this.milaNia.readAttributes(parser, milaNiaElement);
        Element tournamentsElement = reader.getChild("tournaments");
        this.tournaments = new MilaNiaSection();
        this.tournaments.readAttributes(parser, tournamentsElement);
        Element trialGamesElement = reader.getChild("trialGames");
        this.trialGames = new MilaNiaSection();
        this.trialGames.readAttributes(parser, trialGamesElement);
        Element sitAndGoElement = reader.getChild("sitAndGo");
        this.sitAndGo = new MilaNiaSection();
        this.sitAndGo.readAttributes(parser, sitAndGoElement);
        Element cashierElement = reader.getChild("cashier");
        this.cashier = new SplitImageButtonSkin();
        this.cashier.readAttributes(parser, cashierElement);
        Element logoButtonElement = reader.getChild("logoButton");
        this.logoButton = new LogoPane();
        this.logoButton.readAttributes(parser, logoButtonElement);
        Element miniMenuElement = reader.getChild("miniMenu");
        this.miniMenu = new BottomBarView();
        this.miniMenu.readAttributes(parser, miniMenuElement);
        Element milaNiaPaneElement = reader.getChild("milaNiaPane");
        this.milaNiaPane = new GameTypePanels();
        this.milaNiaPane.readAttributes(parser, milaNiaPaneElement);
        Element playMoneyPaneElement = reader.getChild("playMoneyPane");
        this.playMoneyPane = new LobbyTabsPanel();
        this.playMoneyPane.readAttributes(parser, playMoneyPaneElement);
        Element tournamentsPaneElement = reader.getChild("tournamentsPane");
        this.tournamentsPane = new TourPaneLayout();
        this.tournamentsPane.readAttributes(parser, tournamentsPaneElement);
        Element sitAndGoPaneElement = reader.getChild("sitAndGoPane");
        // The nested layout is the other TableLayout class, so it parses its child with that
        // class's own field set, not this one's.
        this.sitAndGoPane = new ui.table.TableLayout();
        this.sitAndGoPane.readAttributes(parser, sitAndGoPaneElement);
        Element startPaneElement = reader.getChild("startPane");
        this.startPane = new LobbyMenuPanel();
        this.startPane.readAttributes(parser, startPaneElement);
        Element torraTroPaneElement = reader.getChild("torraTroPane");
        this.torraTroPane = new GameSelectionPane();
        this.torraTroPane.readAttributes(parser, torraTroPaneElement);
        // outerBounds and crm are both DefaultShapeWidget, each parsed from its own child.
        Element outerBoundsElement = reader.getChild("outerBounds");
        this.outerBounds = new DefaultShapeWidget();
        this.outerBounds.readAttributes(parser, outerBoundsElement);
        Element playerNoteEditorElement = reader.getChild("playerNoteEditor");
        this.playerNoteEditor = new MessageDialogPane();
        this.playerNoteEditor.readAttributes(parser, playerNoteEditorElement);
        Element crmElement = reader.getChild("crm");
        this.crm = new DefaultShapeWidget();
        this.crm.readAttributes(parser, crmElement);
        Element torraTroButtonElement = reader.getChild("torraTroButton");
        this.torraTroButton = new MilaNiaSection();
        this.torraTroButton.readAttributes(parser, torraTroButtonElement);
        // logo is read last, although it is declared first.
        Element logoElement = reader.getChild("logo");
        this.logo = new ImageWidget();
        this.logo.readAttributes(parser, logoElement);
    }
}
