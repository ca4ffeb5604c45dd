package app.frame;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import app.settings2.ClientSettings;
import app.game2.TableContext;

/**
 * Register key bindings on the frame to handle rotation updates
 * via the {@link TableContext}.
 *
 * The F10 key is repurposed to enable or disable animation.
 */
public class KeyBindingFeature extends LifecycleComponent {

    TableContext table;
    private ClientSettings settings;

    public KeyBindingFeature(TableContext table) {
        this.table = table;
        settings = table.getClientSettings();
    }

    @Override
    public void onAttach(AppFrame frame) {
        // F10 is always bound, and its string name is parsed into the keystroke.
        bindKey(frame, ButtonStyle.F10);

        // Ctrl+Left and Ctrl+Right are only registered when the setting is on
        if (settings.isTableRotationEnabled()) {
            bindKey(frame, ButtonStyle.LEFT, KeyEvent.CTRL_DOWN_MASK);
            bindKey(frame, ButtonStyle.RIGHT, KeyEvent.CTRL_DOWN_MASK);
        }
    }

    private void bindKey(AppFrame frame, ButtonStyle k) {
        // -1 marks "no modifiers given"; 0 would take the keycode path with no modifiers.
        bindKey(frame, k, -1);
    }

    private void bindKey(AppFrame frame, ButtonStyle k, int modifiers) {
        if (modifiers < 0) {
            // WHEN_IN_FOCUSED_WINDOW makes the binding fire whichever component has focus.
            // KeyStroke.getKeyStroke(String) returns null for a name it cannot parse.
            frame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
                    put(KeyStroke.getKeyStroke(k.getKey()), k.getKey());
        } else {
            frame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
                    put(KeyStroke.getKeyStroke(k.getKeyCode(), modifiers), k.getKey());
        }

        // The action key is the button name, so binding the same key again replaces the earlier
        // action.
        frame.getRootPane().getActionMap().put(k.getKey(), new KeyAction(this, k));
    }
}
