package app.table;

import app.animation.Animation2;
import app.animation.AnimationFactory;
import app.gfx.TextRenderer;
import app.log.Logger2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Implementation of a Timebar component
 */
class Timebar extends JComponent implements ActionListener {

    private float   fraction;
    private Color   fillColor;
    private Color   ringColor;
    private Timer   timer;
    private AnimationFactory animationFactory;
    private Animation2 countdown;

    /**
     * The strategy is to use a {@link app.animation.AnimationFactory} to manage a ' Timebar' animation.
     *
     * @param fillColor interior ring
     * @param ringColor exterior ring
     * @param animationFactory used to animate the timer.
     */
    Timebar(Color fillColor, Color ringColor, AnimationFactory animationFactory) {

        this.fillColor = fillColor;
        this.ringColor = ringColor;
        // 50 ms between ticks.
        this.timer = new Timer(50, this);
        // Zero initial delay makes the first tick fire at once instead of after 50 ms.
        this.timer.setInitialDelay(0);
        this.animationFactory = animationFactory;
    }

    /**
     * Call start, to initiate the automatic filling animation. The animation is driven by the {@link #actionPerformed}
     * method. Called by the Timer and it ends by calling the stop() method.
     */
    public void actionPerformed(ActionEvent event) {

        // Paint with the new value.
        this.fraction = ((Float) this.countdown.currentValue()).floatValue();
        // Stop the animation when its finished
        if (this.countdown.isFinished())
            stop();
        // Refresh the component with the painted animation.
        repaint();
    }

    /**
     * Overriden to stop the timer actions on hide.
     */
    @Override
    public void setVisible(boolean visible) {

        super.setVisible(visible);
        // Hiding the bar stops the ticks and the countdown.
        if (!visible) {
            stop();
        }
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        Graphics2D g;
        // In Java2D, 90 degrees is twelve o'clock, and a positive arc runs counterclockwise.
        int startAngle = 90;
        // Example: fraction 0.25 gives a 90-degree arc.
        int arcAngle = (int) (360.0f * fraction);
        int y1, y2;
        int w1, w2;
        int h1, h2;

        // For a 40x40 bar: outer disc 40x40, ring 36x36 at (2,2), arc 34x34 at (3,3).
        w1 = getWidth();
        w2 = w1 - 4;
        h1 = getHeight();
        h2 = h1 - 4;
        y1 = 0;
        y2 = 2;

        g = (Graphics2D) graphics;
        TextRenderer.applyQualityHints(g);
        TextRenderer.enableAntialiasing(g);
        g.setColor(this.fillColor);
        g.fillOval(y1, y1, w1, h1);
        g.setColor(this.ringColor);
        g.fillOval(y2, y2, w2, h2);
        g.setColor(this.fillColor);
        g.fillArc(3, 3, w1 - 6, h1 - 6, startAngle, arcAngle);
    }

    /**
     * Start the timer with the specified waitTime and duration.
     *
     * @param waitTime how much time it will wait before animation.
     * @param duration how much time the animation will last.
     */
    public void start(long waitTime, long duration) {

        // Any running timer and countdown are stopped first, so a restart replaces the animation
        // rather than overlapping it.
        if (this.timer.isRunning())
            this.timer.stop();

        if (hasCountdown()) {
            this.countdown.stop();
        }

        // Example: a wait of 2000 ms becomes 1250 ms. A wait of 500 ms would fall to zero or
        // below, so it is clamped to 1 and logged.
        waitTime -= 750;
        if (waitTime <= 0) {
            waitTime = 1;
            Logger2.getInstance().warn("Server latency time too large in TimebarComponent.");
        }

        this.countdown = this.animationFactory.holdFraction(waitTime, duration);
        this.countdown.start();
        this.timer.start();
        setRunning(true);
    }

    /**
     * Stop the timer.
     */
    private void stop() {

        // Only acts while the timer runs, so repeated calls fire no duplicate property change.
        if (this.timer.isRunning()) {
            this.countdown.stop();
            this.timer.stop();
            setRunning(false);
        }
    }

    /**
     * Set the 'running' property to the new value.
     */
    private void setRunning(boolean newVal) {

        // Old is passed as !newVal because the boolean firePropertyChange skips equal old and new
        // values.
        firePropertyChange("TIMEBAR_RUNNING_PROPERTY", !newVal, newVal);
    }

    /**
     * Count down is not null and it is running.
     *
     * @return true if the timebar is currently running.
     */
    private boolean hasCountdown() {

        return this.countdown != null && this.countdown.isRunning();
    }
}
