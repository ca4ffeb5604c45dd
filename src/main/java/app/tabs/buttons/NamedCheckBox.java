package app.tabs.buttons;

import app.action2.ActionSlot;
import app.action2.Persistable;
import app.action2.PersistableListener;
import app.gfx.ImageElement;
import app.gfx.TextNode;
import app.model3.Refreshable;

/**
 * Image check box whose selection is stored under a name, like NamedComboBox: the value is
 * "true" or "false".
 */
public class NamedCheckBox extends ImageCheckBox implements Persistable, Refreshable {

    private final String name;
    private final PersistableListener controller;

    public NamedCheckBox(
            final ImageElement selectedImage,
            final ImageElement unselectedImage,
            final TextNode label,
            final String name,
            final PersistableListener controller) {
        super(selectedImage, unselectedImage, label);
        this.name = name;
        this.controller = controller;
    }

    public String getKey() {
        return name;
    }

    public String getValue() {
        return Boolean.toString(isSelected());
    }

    public void setValue(String value) {
        setSelected(Boolean.valueOf(value).booleanValue());
    }

    public boolean isValid(String value) {
        return "true".equals(value) || "false".equals(value);
    }

    public void onLoginStateChanged(ActionSlot slot) {
        addActionListener(new ActionDispatchListener(this, slot));
    }

    /**
     * Lets the controller apply the stored value to this box.
     */
    public void refresh() {
        controller.onUpdate(this);
    }
}
