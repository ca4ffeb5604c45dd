package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JButton;

import org.junit.Test;

import app.context.ComponentBuilder;
import app.tabs.keys.TableSkinLoadTest;
import definitions.ConfigDefinitions;
import lingo.EmptyMessageProvider;

/**
 * The close question (closing the main window while tables are open) is a modal panel laid out
 * from the shipped skin's closeDialog; its yes and no buttons must be clickable inside it, or the
 * modal layer takes every lobby click and nothing answers it.
 */
public class CloseQuestionSkinTest {

	@Test
	public void yesAndNoLieSideBySideInsideTheQuestion() {
		ConfigDefinitions defs = TableSkinLoadTest.loadShippedSkin();
		ImageDialog question = new ImageDialog(defs, new ComponentBuilder(new EmptyMessageProvider(), false, null));
		ButtonPanel panel = (ButtonPanel) question.getWindow();

		Rectangle inside = new Rectangle(panel.getSize());
		Rectangle yes = null;
		Rectangle no = null;
		Component[] parts = panel.getComponents();
		for (int i = 0; i < parts.length; i++) {
			if (parts[i] instanceof JButton) {
				JButton button = (JButton) parts[i];
				if ("ACTION_CLOSE".equals(button.getActionCommand())) {
					yes = button.getBounds();
				} else if ("ACTION_CANCEL".equals(button.getActionCommand())) {
					no = button.getBounds();
				}
			}
		}
		assertTrue(inside.contains(yes));
		assertTrue(inside.contains(no));
		assertFalse(yes.intersects(no));
	}
}
