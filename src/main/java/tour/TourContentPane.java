/*
 * Builds a tournament content widget from an XML element. After the base class reads its
 * attributes, five child elements are each read into a new widget that is stored in a public
 * field. Every call replaces all five fields with new objects.
 */
package tour;

import org.w3c.dom.Element;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui.tabs2.GameInfoTabs;
import ui.tournament.TournamentLayout;

public class TourContentPane extends BaseWidget
{
    public TextWidget tourName;

    public GameInfoTabs tourInfoPane;

    public GameInfoTabs tourInfoPaneOld;

    public TournamentLayout essentialsPane;

    public ImageWidget background;

    @Override
    public void readAttributes(AttributeParser parser, Element root) {
        // Base attributes are read before any child, so the widget's own state is set first.
        super.readAttributes(parser, root);
        XmlElementReader reader = new XmlElementReader(root);
        
        Element bk = reader.getChild("background");
        background = new ImageWidget();
        background.readAttributes(parser, bk);
        
        Element ep = reader.getChild("essentialsPane");
        essentialsPane = new TournamentLayout();
        essentialsPane.readAttributes(parser, ep);
        
        Element tip = reader.getChild("tourInfoPane");
        tourInfoPane = new GameInfoTabs();
        tourInfoPane.readAttributes(parser, tip);
        
        Element tn = reader.getChild("tourName");
        tourName = new TextWidget();
        tourName.readAttributes(parser, tn);
        
        // The old and current info panes are separate GameInfoTabs instances, each read from its
        // own child element.
        Element oldTip = reader.getChild("tourInfoPaneOld");
        tourInfoPaneOld = new GameInfoTabs();
        tourInfoPaneOld.readAttributes(parser, oldTip);
    }
}
