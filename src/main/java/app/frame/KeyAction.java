/*
 * Action bound to one key: LEFT and RIGHT step the table rotation down or up within 0 to 9, and
 * F10 flips the animations preference.
 */
package app.frame;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.preferences.UserPreferences;

class KeyAction extends AbstractAction {
    final ButtonStyle key;
    final KeyBindingFeature owner;

    KeyAction(KeyBindingFeature owner, ButtonStyle k) {
        this.owner = owner;
        this.key = k;
    }

    public void actionPerformed(ActionEvent e) {
        int rotation = owner.table.getRotation();
        int original = rotation;
        if (key == ButtonStyle.LEFT) {
            rotation = rotation - 1;
        } else if (key == ButtonStyle.RIGHT) {
            rotation = rotation + 1;
        }
        if (key == ButtonStyle.F10) {
            // Toggle animation setting
            UserPreferences prefs = owner.table.getPreferences();
            prefs.setAnimationsEnabled(!prefs.getAnimationsEnabled());
        }
        // Wraps around: rotation 0 with LEFT gives -1, which is stored as 9, and 9 with RIGHT
        // gives 10, which is stored as 0. This assumes the starting rotation is already within
        // 0..9.
        if (rotation < 0) {
            rotation = rotation + 10;
        } else if (rotation > 9) {
            rotation = rotation - 10;
        }
        // F10 leaves the rotation unchanged, so setRotation is skipped for it.
        if (original != rotation) {
            owner.table.setRotation(rotation);
        }
    }
}
