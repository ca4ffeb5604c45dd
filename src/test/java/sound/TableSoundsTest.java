/*
 * Checks the sound chain with no real audio. The clip cache is asked for every SoundEffect and
 * must never hand back a NullAudioClip. A fake clip provider records each played effect in a
 * shared list. That provider is wrapped by SoundClipPlayer, which reads the sound preference, and
 * by ConditionalSoundPlayer, which also asks a FocusPolicy that reads a mutable test field. The
 * test flips the field and the preference between calls and compares the recorded order.
 */
package sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.preferences.UserPreferences;
import crash.report.ProblemSink;
import focus.FocusPolicy;

import java.applet.AudioClip;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Table sounds as app/milania/MilaNiaBootstrap and the table window chain them: the clip cache
 * finds every /sounds/*.wav, the player follows the sound preference, action sounds also need the
 * window's focus policy, and the wake-up call plays regardless.
 */
public class TableSoundsTest {

    /**
     * Each call to a fake clip's play adds the effect here, in call order, so the final assertion
     * sees both which effects played and their order.
     */
    private final List played = new ArrayList();
    /**
     * The anonymous FocusPolicy reads this field on every call, so changing it changes the answer
     * of a policy that already exists.
     */
    private boolean focusAllows = true;

    @Test
    public void everyEffectHasItsClip() {
        ClipCache cache = new ClipCache();
        SoundEffect[] effects = SoundEffect.values();
        for (int i = 0; i < effects.length; i++) {
            // The effect's path is the assertion message, so a failure names the file that could
            // not be found.
            assertFalse(effects[i].getPath(), cache.getClip(effects[i]) instanceof NullAudioClip);
        }
    }

    @Test
    public void soundsFollowThePreferenceAndTheFocusPolicy() {
        SoundClipProvider clips = new SoundClipProvider() {
            public AudioClip getClip(final SoundEffect effect) {
                return new AudioClip() {
                    public void play() {
                        played.add(effect);
                    }

                    public void loop() {
                    }

                    public void stop() {
                    }
                };
            }
        };
        UserPreferences preferences = new UserPreferences();
        SoundClipPlayer player = new SoundClipPlayer(clips, preferences, new ProblemSink() {
            public void reportProblem(String type, String message) {
            }
        });
        SoundPlayer actions = new ConditionalSoundPlayer(player, new FocusPolicy() {
            public boolean isEnabled() {
                return focusAllows;
            }
        });

        // Trace: YOUR_TURN plays (sound on). BET plays (sound on, focus allows). FOLD is dropped
        // (focus refuses). WIN_POT is dropped (sound off). WAKE_UP plays through playNow despite
        // the preference.
        player.playIfEnabled(SoundEffect.YOUR_TURN);
        actions.playIfEnabled(SoundEffect.BET);
        focusAllows = false;
        actions.playIfEnabled(SoundEffect.FOLD);
        preferences.setSoundEnabled(false);
        player.playIfEnabled(SoundEffect.WIN_POT);
        player.playNow(SoundEffect.WAKE_UP);

        // Only the three effects that passed their checks appear, in the order they were
        // requested.
        assertEquals(Arrays.asList(new Object[] {SoundEffect.YOUR_TURN, SoundEffect.BET, SoundEffect.WAKE_UP}), played);
    }
}
