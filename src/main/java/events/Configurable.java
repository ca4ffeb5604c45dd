package events;

import java.util.Properties;

/**
 * Allows external property management.
 */
public interface Configurable {
  /**
   * Query additional properties
   */
  Properties getProperties();
  /**
   * Counterpart of getProperties for supplying the properties from outside.
   */
  void setProperties(Properties prop);
}
