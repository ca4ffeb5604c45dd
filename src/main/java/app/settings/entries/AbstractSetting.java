/*
 * Base for setting entries. It keeps the seat section and the key that subclasses write, and
 * reports non-persistent unless a subclass overrides isPersistent.
 */
package app.settings.entries;

import app.layout3.ViewSeatIndex;

public abstract class AbstractSetting implements SettingEntry {

  final ViewSeatIndex section;
  final String key;
  boolean persistent;

  public AbstractSetting( ViewSeatIndex section, String key ) {
    this.section = section;
    this.key = key;
    this.persistent = false;
  }

  public boolean isPersistent() {
    return persistent;
  }
}
