/*
 * Subclass of BaseEvent with no fields or methods of its own.
 */
package config3;

import messaging.BaseEvent;

public class DefaultSettings extends BaseEvent {
}
