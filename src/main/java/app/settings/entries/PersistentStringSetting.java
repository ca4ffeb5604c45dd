/*
 * Writes its key as the seat status for the section's seat index, the same call as
 * PersistentBooleanSetting, and always reports persistent.
 */
package app.settings.entries;

import app.layout3.ViewSeatIndex;
import app.table.TablePanel;

public class PersistentStringSetting extends AbstractSetting {

  public PersistentStringSetting( ViewSeatIndex section, String key ) {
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
