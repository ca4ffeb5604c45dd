package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

import app.context.ComponentBuilder;
import app.message.NamedPlayerMessage;
import app.pipeline.DefaultPipeline;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import definitions.ConfigDefinitions;
import events.ValueHolder;
import lingo.EmptyMessageProvider;
import resource.ResourceLoader;

/**
 * Server messages at a table (TableController.showDialog) queue in the system message dialog: the
 * first shows at once, each OK shows the next, the last OK closes the dialog; a private message
 * has no OK button.
 */
public class MessageQueueTest {

	@Test
	public void messagesShowOneAtATimeAndOkShowsTheNext() throws Exception {
		// Skin images are made screen-compatible while loading, which needs a display (xvfb-run).
		assumeFalse(GraphicsEnvironment.isHeadless());
		DefaultPipeline pipeline = new DefaultPipeline();
		pipeline.initialize(ResourceLoader.create(), new EmptyMessageProvider(), "en", new ClientSettings());
		pipeline.load();
		pipeline.release();
		final ConfigDefinitions defs = pipeline.getModel();
		final MessageDialogController[] dialog = new MessageDialogController[1];
		final String[] seen = new String[6];
		final boolean[] shown = new boolean[6];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dialog[0] = new MessageDialogController(true, defs, new ComponentBuilder(new EmptyMessageProvider(), false, null));
				Container window = dialog[0].getWindow().getContainer();
				MessageQueue queue = dialog[0].getStateProvider();
				queue.enqueue(new ValueHolder(new NamedPlayerMessage("Server restarts in 10 minutes")));
				queue.enqueue(new ValueHolder(new NamedPlayerMessage("Welcome", SessionId.application(), true)));
				seen[0] = text(window);
				shown[0] = window.isVisible();
				shown[1] = okButton(window).isVisible();
				dialog[0].onAction("ACTION_OK");
				seen[2] = text(window);
				shown[2] = window.isVisible();
				shown[3] = okButton(window).isVisible();
				dialog[0].onAction("ACTION_OK");
				shown[4] = window.isVisible();
				shown[5] = queue.isActive();
			}
		});
		assertEquals("Server restarts in 10 minutes", seen[0]);
		assertTrue(shown[0]);
		assertTrue(shown[1]);
		assertEquals("Welcome", seen[2]);
		assertTrue(shown[2]);
		// a private message cannot be closed with OK
		assertFalse(shown[3]);
		// the OK was hidden, yet an OK command still closes the last message
		assertFalse(shown[4]);
		assertFalse(shown[5]);
	}

	private static String text(Container window) {
		for (Component c : window.getComponents()) {
			if (c instanceof JTextArea) {
				return ((JTextArea) c).getText();
			}
		}
		return null;
	}

	private static JButton okButton(Container window) {
		for (Component c : window.getComponents()) {
			if (c instanceof JButton) {
				return (JButton) c;
			}
		}
		return null;
	}
}
