/*
 * Writes its key as the seat pot for the section's seat index on the table panel, and always
 * reports itself persistent.
 */
package app.settings.entries;

import app.layout3.ViewSeatIndex;
import app.table.TablePanel;

public class PersistentIntegerSetting extends AbstractSetting {

  public PersistentIntegerSetting( ViewSeatIndex section, String key ) {
    super( section, key );
  }

  public void write( TablePanel network ) {
    network.setSeatPot( section.getIndex(), key );
  }

  @Override
  public boolean isPersistent() {
    return true;
  }
}
