package app.game2;

import static org.junit.Assert.assertEquals;

import app.sessions.SessionId;
import app.table2.TableController;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import javax.swing.AbstractButton;
import org.junit.Test;
import ui.rebuy.RebuyDialog;

/**
 * A click on the tournament table's Rebuy button asks for the rebuy (the controller's
 * requestRebuy, the table actions' rebuy request for the tournament).
 */
public class RebuyButtonTest {

	private static final SessionId TOURNAMENT = SessionId.forPartition(506L);

	@Test
	public void theRebuyButtonAsksForTheRebuy() throws Exception {
		TournamentFixture fixture = new TournamentFixture(TOURNAMENT);
		TableContext context = fixture.contexts.createContext(fixture.tournament.createTable(1L));
		// the table actions record the rebuy requests they are asked for
		final List rebuys = new ArrayList();
		game.rules.TableEventListener actions = (game.rules.TableEventListener) Proxy.newProxyInstance(
				game.rules.TableEventListener.class.getClassLoader(), new Class[] { game.rules.TableEventListener.class },
				(proxy, method, args) -> {
					if (method.getName().equals("onPlayerChecked")) {
						rebuys.add(args[0]);
					}
					return method.getReturnType().isPrimitive() && method.getReturnType() != void.class
							? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null;
				});
		TableController controls = fixture.controls(context, TournamentFixture.stub(app.frame.ComponentLayer.class), title -> { }, actions);

		button(rebuyButton(controls)).doClick();

		assertEquals(Collections.singletonList(fixture.tournament.getSeating()), rebuys);
	}

	/** The Rebuy button the controller built for the table (its components are private). */
	private static RebuyDialog rebuyButton(TableController controls) throws Exception {
		Field field = TableController.class.getDeclaredField("components");
		field.setAccessible(true);
		for (Iterator i = ((List) field.get(controls)).iterator(); i.hasNext();) {
			Object component = i.next();
			if (component instanceof RebuyDialog) {
				return (RebuyDialog) component;
			}
		}
		throw new AssertionError("no Rebuy button at the tournament table");
	}

	private static AbstractButton button(RebuyDialog dialog) {
		Container panel = dialog.getWindow().getContainer();
		for (Component child : panel.getComponents()) {
			if (child instanceof AbstractButton) {
				return (AbstractButton) child;
			}
		}
		throw new AssertionError("the Rebuy panel has no button");
	}
}
