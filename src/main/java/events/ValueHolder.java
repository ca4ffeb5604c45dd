/*
 * Holds one NamedPlayerMessage fixed at construction, with a shared EMPTY instance for callers
 * that need a default.
 */
package events;

import app.message.NamedPlayerMessage;

public class ValueHolder {
  public static final ValueHolder EMPTY = new ValueHolder(new NamedPlayerMessage(""));

  private final NamedPlayerMessage value;

  public ValueHolder(NamedPlayerMessage value) {
    this.value = value;
  }

  public NamedPlayerMessage getValue() {
    return value;
  }
}
