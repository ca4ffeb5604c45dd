/*
 * Checks that clicking the pencil in the name-cell editor stops editing and sends exactly one
 * action command built from the label text. The GameModel is a dynamic proxy that returns a
 * NoteManager for getTableManager and null for every other call. The tag group holds the same 2x2
 * image widget in all six slots. A list collects the commands and a one-element array records the
 * stop event.
 */
package app.tabs.buttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.base.ActionHandler;
import app.client2.GameModel;
import app.persist.NoteManager;
import app.tabs.keys.ImageWidget;
import crash.report.CrashReporter;
import ui.tags.TagGroup;

import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import org.junit.Test;

/**
 * Players list: the pencil in the name cell ends the edit and asks for that player's note with
 * "player_note_pressed_" plus the nickname, which the presenters strip off.
 */
public class CardCellEditorTest {

    @Test
    public void pencilStopsEditingAndRequestsTheNoteOfTheEditedPlayer() {
        final NoteManager notes = new NoteManager(new CrashReporter(null, false, null, null, null));
        GameModel model = (GameModel) Proxy.newProxyInstance(GameModel.class.getClassLoader(),
                new Class[] {GameModel.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // A null returned for a method with a primitive return type would throw
                        // NullPointerException on unboxing, so this stub only suits
                        // object-returning calls.
                        return "getTableManager".equals(method.getName()) ? notes : null;
                    }
                });
        TagGroup tags = new TagGroup();
        BufferedImage img = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
        ImageWidget w = new ImageWidget();
        w.image = img;
        tags.tagSlot0 = w; tags.tagSlot1 = w; tags.tagSlot2 = w;
        tags.tagSlot3 = w; tags.tagSlot4 = w; tags.tagSlot5 = w;
        final List actions = new ArrayList();
        JButton pencil = new JButton();
        CardCellEditor editor = new CardCellEditor(img, img, img, img, pencil, tags, new ActionHandler() {
            public void onAction(String command) {
                actions.add(command);
            }
        }, model);
        final boolean[] stopped = new boolean[1];
        editor.addCellEditorListener(new CellEditorListener() {
            public void editingStopped(ChangeEvent e) {
                stopped[0] = true;
            }
            public void editingCanceled(ChangeEvent e) {
            }
        });
        // The command appends this label text to its prefix, giving the expected
        // "player_note_pressed_" plus the text.
        editor.editorComponent.getIconLabel().setText("alice");

        // doClick fires the button's action listeners before it returns, so the assertions below
        // can read the results immediately.
        pencil.doClick();

        assertTrue(stopped[0]);
        // Exactly one entry, so the single click must not also fire a second action.
        assertEquals(1, actions.size());
        assertEquals("player_note_pressed_alice", actions.get(0));
    }
}
