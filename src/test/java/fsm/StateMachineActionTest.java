/*
 * Checks that a StateMachine runs a transition's Action exactly once, after the state has
 * switched, and that an event with no transition from the current state returns false, runs
 * nothing and keeps the state.
 */
package fsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StateMachineActionTest {

    @Test
    public void actionRunsOnceAfterTheStateHasSwitched() {
        final StateMachine machine = new StateMachine("idle");
        final List seen = new ArrayList();
        // The action records machine.getState() when it runs, so seen holds "running" only if the
        // state changed before execute was called.
        machine.addTransition("idle", "start", "running", new Action() {
            public void execute() {
                seen.add(machine.getState());
            }
        });

        assertTrue(machine.handleEvent("start"));
        assertEquals(1, seen.size());
        assertEquals("running", seen.get(0));
        // no transition for this symbol from "running": nothing runs, state kept
        assertFalse(machine.handleEvent("start"));
        assertEquals(1, seen.size());
        assertEquals("running", machine.getState());
    }
}
