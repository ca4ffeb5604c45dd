/*
 * A lobby panel whose bounds and background come from the layout definitions. applyLayout sizes a
 * rectangle to the tour-info background image at its configured position. It shifts that rectangle
 * by the lobby, tournaments pane and default pane offsets, then applies the bounds and image.
 */
package app.membership;

import app.base.BasePanel;

import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;

import app.graphics.GeometryConverter;
import app.graphics.OffsetUtils;

import definitions.ConfigDefinitions;

import tour.TourContentPane;

import java.awt.Rectangle;

public class TournamentPanel extends BasePanel {

    public TournamentPanel(ComponentBuilder viewFactory) {
        super(false, viewFactory, new DefaultButtonFactory());

    }
    public void applyLayout(ConfigDefinitions defs) {
        TourContentPane layout = defs.lobbyDefs.lobby.tournamentsPane.defaultPane.tourInfo;
        Rectangle rect = GeometryConverter.imageRectangle(layout.background.image, layout.position);
        rect = OffsetUtils.translateRectangle(rect, defs.lobbyDefs.lobby, defs.lobbyDefs.lobby.tournamentsPane, defs.lobbyDefs.lobby.tournamentsPane.defaultPane);
        setBounds(rect);
        setBackgroundImage(layout.background.image);

    }

}
