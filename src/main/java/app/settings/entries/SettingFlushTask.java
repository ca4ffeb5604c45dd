/*
 * Animation that applies one setting to a table panel in a single step. Each call to update2 or
 * skipToEnd writes the setting again and marks the task finished. start does nothing.
 */
package app.settings.entries;

import app.animation.Animation;
import app.table.TablePanel;

public class SettingFlushTask implements Animation {

  private TablePanel writer;
  private final SettingEntry setting;
  private boolean flushed;

  public SettingFlushTask( TablePanel network, SettingEntry setting ) {
    this.writer = network;
    this.setting = setting;
    this.flushed = false;
  }

  public void start() {
    /* No operation */ }

  public void update2() {
    setting.write( writer );
    flushed = true;
  }

  public void skipToEnd() {
    update2();
  }

  public boolean isFinished() {
    return flushed;
  }
}
