/*
 * Writes its key as the seat status for the section's seat index on the table panel, and always
 * reports itself persistent.
 */
package app.settings.entries;

import app.layout3.ViewSeatIndex;
import app.table.TablePanel;

public class PersistentBooleanSetting extends AbstractSetting {

  public PersistentBooleanSetting( ViewSeatIndex section, String key ) {
    super( section, key );
  }

  public void write( TablePanel network ) {
    network.setSeatStatus( section.getIndex(), key );
  }

  @Override
  public boolean isPersistent() {
    return true;
  }
}
