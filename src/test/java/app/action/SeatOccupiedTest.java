/*
 * Checks two seat views. The first test feeds seat state changes through the table into the seat
 * model and records the occupied flag the model pushes to a view stub. The second builds one seat
 * panel from a shape and a text widget. The fixture subclass answers the lookups that TableFixture
 * would throw on, so the model can start. Each assertion reads the latest flag stored for the
 * seat's view index, so it checks the most recent call, not a history of calls.
 */
package app.action;

import static org.junit.Assert.assertEquals;

import app.client2.ClientUserInfo;
import app.client2.Player;
import app.client2.StarPlayerRepository;
import app.game2.TableContext;
import app.i18n.Credits;
import app.persist.NoteManager;
import app.records.SeatIndex;
import app.records.SittingState;
import app.table.SeatView2;
import app.table.TableModel2;
import app.layout3.ViewSeatIndex;
import app.client2.Deadline;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/**
 * A seat shows its plate while a player sits there, also once the player is playing a hand,
 * and hides it when the seat is empty again.
 */
public class SeatOccupiedTest {

    /** The table's game model, with the services the seat model asks for at start. */
    static class SeatFixture extends TableFixture {
        /**
         * Returns a note manager made here with no backing. The other two overrides return null
         * where TableFixture would throw or build a fresh user info.
         */
        final NoteManager notes = new NoteManager(null);
        public ClientUserInfo getClientUserInfo() { return null; }
        public StarPlayerRepository getStarPlayers() { return null; }
        public NoteManager getTableManager() { return notes; }
    }

    /** Remembers the last occupied flag per view seat. */
    static class Plates implements SeatView2 {
        /**
         * Keyed by the view index as an Integer. A seat that was never reported stays absent, so
         * get gives null and an equality check against TRUE or FALSE fails.
         */
        final Map occupied = new HashMap();
        public void setOccupied(ViewSeatIndex view, boolean value) { occupied.put(Integer.valueOf(view.getIndex()), Boolean.valueOf(value)); }
        public void setNickname(ViewSeatIndex view, String nickname) { }
        public void showMessage(ViewSeatIndex view, Credits credits) { }
        public void setAway(ViewSeatIndex view, boolean away) { }
        public void setSittingOut(ViewSeatIndex view, boolean sittingOut) { }
        public void showActivity(ViewSeatIndex view, Player player) { }
        public void showAction(ViewSeatIndex view, Deadline deadline) { }
        public void setNotes(ViewSeatIndex view, String nickname) { }
        public void clearSeat(ViewSeatIndex view) { }
        public void onHandComplete() { }
        public void clearSeatAction(ViewSeatIndex view) { }
        public void showTurnToAct(ViewSeatIndex view) { }
        public void onCanOnlyBeClosed() { }
        public void onHiddenChanged(boolean hidden) { }
        public void setEnabled(boolean enabled) { }
        public void onActivate() { }
    }

    @Test
    public void aPlayingSeatKeepsItsPlate() {
        final SeatFixture fixture = new SeatFixture();
        // The instance initializer attaches the fixture as the game model before the seat model is
        // built from this context; resources are null.
        TableContext context = new TableContext(fixture.table, null, null) {
            { setGameModel(fixture); }
            public lingo.MessageProvider getResources() { return null; }
        };
        Plates plates = new Plates();
        TableModel2 model = new TableModel2(plates, context);
        // Seated after the model is built, so the model's listeners see the change. The lookup key
        // is the model's view index for table seat 2, which matches the key Plates records under.
        fixture.seatPlayer(2, 1000);
        Integer view = Integer.valueOf(model.toViewSeatIndex(SeatIndex.ofIndex(2)).getIndex());

        fixture.table.getSeat(SeatIndex.ofIndex(2)).setState(SittingState.RESERVING);
        assertEquals(Boolean.TRUE, plates.occupied.get(view));
        fixture.table.getSeat(SeatIndex.ofIndex(2)).setState(SittingState.PLAYING);
        assertEquals(Boolean.TRUE, plates.occupied.get(view));
        // Emptying the seat must push false, not just stop pushing; otherwise the map would still
        // hold true from the playing state.
        fixture.table.getSeat(SeatIndex.ofIndex(2)).setState(SittingState.EMPTY);
        assertEquals(Boolean.FALSE, plates.occupied.get(view));
    }

    /** A seat's message bubble is built from a shape in 0-255 colours, a yellow fill and a white line. */
    @Test
    public void aSeatMessageBubbleIsBuiltFromAColouredShape() {
        app.tabs.keys.DefaultShapeWidget shape = new app.tabs.keys.DefaultShapeWidget();
        shape.size = new java.awt.Dimension(150, 18);
        shape.fillColor = java.awt.Color.YELLOW;
        shape.lineColor = java.awt.Color.WHITE;
        shape.alpha = 1;
        app.tabs.keys.TextWidget text = new app.tabs.keys.TextWidget(new java.awt.Point(0, 0), null, shape.size,
                new app.tabs.keys.TextType(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12), true),
                java.awt.Color.WHITE, java.awt.Color.BLACK, false, app.tabs.keys.Alignment.LEFT, false);
        app.table.TableSeatPanel bubble = new app.table.TableSeatPanel(shape, text,
                new app.context.ComponentBuilder(new lingo.EmptyMessageProvider(), false, null));
        assertEquals(1, bubble.getComponentCount());
    }
}
