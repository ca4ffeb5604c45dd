/*
 * Client exception for an unaccepted property type, built either from a transport flag's value or
 * from a property type itself.
 */
package com.melvanix.addon.india.client.impl;

import app.client5.PropertyType;
import app.transport3.Flag;

class InvalidPropertyTypeException extends ClientRuntimeException {
  public InvalidPropertyTypeException(Flag action) {
    super("Invalid transportable property type " + action.getValue());
  }
  public InvalidPropertyTypeException(PropertyType action) {
    super("Invalid property type " + action);
  }
}
