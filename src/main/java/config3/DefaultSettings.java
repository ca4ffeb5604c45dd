package config3;

import app.base.BaseEvent;

public class DefaultSettings extends BaseEvent {
}
