/*
 * A value that can write itself onto a table panel and reports whether it persists.
 */
package app.settings.entries;

import app.table.TablePanel;

public interface SettingEntry {

  void write( TablePanel network );

  boolean isPersistent();
}
