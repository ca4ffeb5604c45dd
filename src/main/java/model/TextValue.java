/*
 * Carries a single string as an event payload built on BaseEvent.
 */
package model;

import messaging.BaseEvent;

public class TextValue extends BaseEvent {
    private final String text;

    public TextValue(String text) {
        super();
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
