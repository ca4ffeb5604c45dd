/*
 * Maps each GameCategory shown on the start pane to the owner's matching PaneConfig.
 */
package app.startpane;

import app.lobby5.GameCategory;

import java.util.HashMap;

class PaneMap extends HashMap
{
    final StartPaneController owner;

    PaneMap(StartPaneController owner)
    {
        // Reads the owner's pane fields, so it must be built after they are set;
        // StartPaneController creates it in its constructor body, which runs after its field
        // initialisers.
        this.owner = owner;

        put(GameCategory.CASH, owner.cashPane);
        put(GameCategory.SCHEDULED, owner.tourPane);
        put(GameCategory.TRIAL, owner.trialPane);
        put(GameCategory.SIT_AND_GO, owner.sngPane);
        put(GameCategory.QUICK_SEAT, owner.startPane);

    }
}
