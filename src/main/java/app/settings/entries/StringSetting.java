/*
 * Writes its key as the seat timer for the section's seat index on the panel; not persistent.
 */
package app.settings.entries;

import app.layout3.ViewSeatIndex;
import app.table.TablePanel;

public class StringSetting extends AbstractSetting {

  public StringSetting( ViewSeatIndex section, String key ) {
    super( section, key );
  }

  public void write( TablePanel network ) {
    network.setSeatTimer( section.getIndex(), key );
  }
}
