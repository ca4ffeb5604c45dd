package lobby.tournament;

import java.awt.event.MouseAdapter;

/**
 * Every MouseAdapter method keeps its empty default.
 */
class ClickListener extends MouseAdapter {

    /*
     * Does nothing itself; registering it makes the overlay panel
     * swallow the mouse clicks aimed at the components beneath it.
     */

}
