/*
 * Writes its key as the seat chips for the section's seat index on the table panel; not
 * persistent.
 */
package app.settings.entries;

import app.layout3.ViewSeatIndex;
import app.table.TablePanel;

public class BooleanSetting extends AbstractSetting {

  public BooleanSetting( ViewSeatIndex section, String key ) {
    super( section, key );
  }

  public void write( TablePanel network ) {
    network.setSeatChips( section.getIndex(), key );
  }
}
