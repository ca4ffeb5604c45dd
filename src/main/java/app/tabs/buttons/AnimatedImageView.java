package app.tabs.buttons;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * A loading animation: shows the given frames one after another, one every delay milliseconds,
 * between start and stop. It takes the size of the first frame.
 */
public class AnimatedImageView extends JComponent implements ActionListener {

    private final Image[] frames;
    private final Timer timer;
    private int current;

    public AnimatedImageView(int delay, Image... frames) {
        this.frames = frames;
        this.timer = new Timer(delay, this);
        if (frames.length > 0 && frames[0] != null) {
            setSize(frames[0].getWidth(null), frames[0].getHeight(null));
        }
        setOpaque(false);
    }

    public void start() {
        timer.start();
    }

    public void stop() {
        timer.stop();
        current = 0;
        repaint();
    }

    /** Timer tick: move on to the next frame, wrapping after the last. */
    public void actionPerformed(ActionEvent e) {
        current = (current + 1) % frames.length;
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (frames.length > 0 && frames[current] != null) {
            g.drawImage(frames[current], 0, 0, this);
        }
    }
}
