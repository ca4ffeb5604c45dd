package app.frame;

import java.awt.event.KeyEvent;

/**
 * The keyboard keys that table buttons and features bind: the function keys F1 to F10 and the
 * arrow keys. getKey() is the KeyStroke name of the key ("F4", "LEFT"), which also serves as the
 * action-map key and the command string of the bound action.
 */
public enum ButtonStyle {
    F1("F1", KeyEvent.VK_F1),
    F2("F2", KeyEvent.VK_F2),
    F3("F3", KeyEvent.VK_F3),
    F4("F4", KeyEvent.VK_F4),
    F5("F5", KeyEvent.VK_F5),
    F6("F6", KeyEvent.VK_F6),
    F7("F7", KeyEvent.VK_F7),
    F8("F8", KeyEvent.VK_F8),
    F9("F9", KeyEvent.VK_F9),
    F10("F10", KeyEvent.VK_F10),
    UP("UP", KeyEvent.VK_UP),
    DOWN("DOWN", KeyEvent.VK_DOWN),
    LEFT("LEFT", KeyEvent.VK_LEFT),
    RIGHT("RIGHT", KeyEvent.VK_RIGHT);

    private final String key;
    private final int keyCode;

    private ButtonStyle(String key, int keyCode) {
        this.key = key;
        this.keyCode = keyCode;
    }

    public String getKey() {
        return key;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
