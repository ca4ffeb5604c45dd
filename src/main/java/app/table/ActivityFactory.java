package app.table;

import app.client2.Player;
import app.layout3.ViewSeatIndex;
import app.settings.entries.SettingEntry;

/**
 * Implement this interface to provide an implementation for a specific action
 * and its corresponding text. 
 */
public interface ActivityFactory {    
    /**
     * Create a component that renders the text associated with the specified
     * action..
     * 
     * @param seatIndex Seat view index the text is rendered for
     * @param player Table player.
     * @return Setting entry for animating the text.
     */
    SettingEntry createActivity ( final ViewSeatIndex seatIndex, final Player player );
}
