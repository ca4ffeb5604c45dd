package app.frame;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import app.client2.ClientInfo;
import app.client2.Deadline;
import app.client2.Player;
import app.client2.Table;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.game2.TableContext;
import app.game2.TableEvent;
import app.game2.TableEventListener;
import app.game2.TableEventNotice;
import app.records.SeatIndex;

/**
 * Animates the frame icon while the seated player has a pending decision.
 */
public class AnimatedIconFeature extends LifecycleComponent
    implements TableEventListener, ActionListener,
    GameEventListener {

    /**
     * The timer is created on the first attach and cleared in stopAnimation. frameIndex keeps its
     * position across pauses, so animation resumes where it stopped.
     */
    private AppFrame frame;
    private Timer timer;
    private int frameIndex = 0;
    private Image staticImage;
    private Image[] frames;
    private TableContext table;
    private Player player = null;

    /**
     * Given a static image and frame animations, assign the frame an
     * icon based on the activity timer state.
     */
    public AnimatedIconFeature(Image image, Image[] frames, TableContext table) {
        staticImage = image;
        this.frames = frames;
        this.table = table;
        timer = null; // Wait until attached to frame to start

        this.table.addListener(this);

        refreshPlayer();
    }

    /**
     * Player is null when no seat is held. Each call also subscribes this feature to the current
     * deck state for seat changes.
     */
    void refreshPlayer() {
        Table t = table.getTable();
        ClientInfo deckState = t.getDeckState();
        deckState.addListener(this);
        SeatIndex s = deckState.getSeatIndex();
        if (s != SeatIndex.NONE) {
            player = t.getSeat(s).getPlayer();
        } else {
            player = null;
        }
    }

    private void clearPlayer() {
        player = null;
        table.getTable().getDeckState().removeListener(this);
    }

    /**
     * Start the icon animation timer when attached to the frame
     * so that we can modify the icon periodically.
     */
    @Override
    public void onAttach(AppFrame newFrame) {
        frame = newFrame;
        // A 250 ms Swing timer, so ticks run on the event thread. Attaching again does not add a
        // second timer. Because the timer starts only here, frame is set before any tick.
        if (timer == null) {
            timer = new Timer(250, this);
            timer.start();
        }
    }

    /**
     * On each timer tick, set the app icon to the next
     * image in the animation frame list.
     */
    public void actionPerformed(ActionEvent e) {
        Image img = staticImage;
        if (shouldAnimate()) {
            img = frames[frameIndex];
            // Wraps the index. Example: with 4 frames the index goes 0, 1, 2, 3, 0.
            frameIndex = (frameIndex + 1) % frames.length;
        }
        updateIcon(img);
    }

    /**
     * Animates only while a seated player has a decision deadline other than NEVER and at least
     * one frame exists.
     */
    boolean shouldAnimate() {
        if (player == null) {
            return false;
        }

        boolean hasTimer = !player.getActivityDecisionTime().equals(Deadline.NEVER);
        boolean hasFrames = (frames != null && frames.length > 0);

        return hasTimer && hasFrames;
    }

    //
    // --- Listeners ---
    //

    public void onFocus(TableEventNotice notice) {
        TableEvent e = notice.getEvent();
        switch (e) {
            case TABLE_CHANGED:
                refreshPlayer();
                break;

            // The deck state listener is dropped but the player is kept until TABLE_CHANGED
            // refreshes it.
            case TABLE_IS_CHANGING:
                unsubscribePlayer();
                break;

            // Final event: stops listening and stops the timer. A later attach creates a new
            // timer.
            case TABLE_CLOSED:
                stopAnimation();
                break;

            default:
                break;
        }
    }

    public void onEvent(PlayerEvent notice) {
        PlayerEventType type = notice.getType();
        if (type == PlayerEventType.CLIENT_SEAT_INDEX) {
            refreshPlayer();
        }
    }

    //
    // --- Cleanup ---
    //

    private void unsubscribePlayer() {
        table.getTable().getDeckState().removeListener(this);
    }

    private void stopAnimation() {
        clearPlayer();
        table.removeListener(this);
        if (timer != null) {
            timer.removeActionListener(this);
            timer.stop();
        }
        timer = null;
    }

    //
    // --- View state ---
    //

    private void updateIcon(Image img) {
        // Compares references, so setIcon is called only when the image object changes.
        if (frame.getIcon() != img) {
            frame.setIcon(img);
        }
    }
}
