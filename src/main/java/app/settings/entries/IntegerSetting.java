/*
 * Writes its key as the seat nickname for the section's seat index on the table panel; not
 * persistent.
 */
package app.settings.entries;

import app.layout3.ViewSeatIndex;
import app.table.TablePanel;

public class IntegerSetting extends AbstractSetting {

  public IntegerSetting( ViewSeatIndex section, String key ) {
    super( section, key );
  }

  public void write( TablePanel network ) {
    network.setSeatNickname( section.getIndex(), key );
  }
}
