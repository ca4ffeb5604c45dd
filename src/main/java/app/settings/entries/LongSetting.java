/*
 * Writes its key as the seat action for the section's seat index on the panel; not persistent.
 */
package app.settings.entries;

import app.layout3.ViewSeatIndex;
import app.table.TablePanel;

public class LongSetting extends AbstractSetting {

  public LongSetting( ViewSeatIndex section, String key ) {
    super( section, key );
  }

  public void write( TablePanel network ) {
    network.setSeatAction( section.getIndex(), key );
  }
}
