/*
 * Holds the layout of a tournament view as a set of child widgets, each read from a named child
 * element of the same XML element. readAttributes must run before the public fields are used,
 * since they stay null until then.
 */
package app.tournament4;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;
import app.tournament.info.TournamentInfoPanel;
import app.ui.lobby.LobbyLayout;
import ui.seated.TableSeatingPanel;
import ui.tabs2.GameInfoTabs;

import org.w3c.dom.Element;

public class TournamentLayout extends BaseWidget {
    
    public ImageWidget background;
    public LobbyLayout tourPlayers;
    public TableSeatingPanel tourTables;
    public BaseWidget infoPosition;
    /**
     * This is a different class from the enclosing one despite the shared simple name, hence the
     * fully qualified type.
     */
    public ui.tournament.TournamentLayout essentials;
    public GameInfoTabs tourInfoPane;
    public TournamentInfoPanel tourHeader;
    
    @Override
    public void readAttributes(AttributeParser p, Element xml) {
        // The base attributes are read first. Then each child widget is created fresh and reads
        // its own element, replacing whatever the field held before.
        super.readAttributes(p, xml);
        XmlElementReader r = new XmlElementReader(xml);
        Element el;
        
        el= r.getChild("background");
        background = new ImageWidget();
        background.readAttributes(p, el);
        
        el = r.getChild("tourPlayers");
        tourPlayers = new LobbyLayout();
        tourPlayers.readAttributes(p, el);
        
        el = r.getChild("tourTables");
        tourTables = new TableSeatingPanel();
        tourTables.readAttributes(p, el);
        
        el = r.getChild("infoPosition");
        infoPosition = new BaseWidget();
        infoPosition.readAttributes(p, el);
        
        el =r.getChild("essentials");
        essentials = new ui.tournament.TournamentLayout(); 
        essentials.readAttributes(p, el);
        
        el = r.getChild("tourInfoPane");
        tourInfoPane = new GameInfoTabs();
        tourInfoPane.readAttributes(p, el);
        
        el = r.getChild("tourHeader");
        tourHeader = new TournamentInfoPanel();
        tourHeader.readAttributes(p, el);
    }  // end readAttributes()

    
}
