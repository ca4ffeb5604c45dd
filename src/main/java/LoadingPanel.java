/*
 * Small centered panel that cycles through six images loaded from the class path as a loading
 * spinner. startAnimation starts a thread that advances frameIndex every 100 ms and requests a
 * repaint. stopAnimation hides the panel and clears the volatile running flag, which ends that
 * loop after its current sleep.
 */
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class LoadingPanel extends Panel
  implements Runnable
{
  private BufferedImage[] frames = null;
  private int frameIndex = 0;

  /**
   * Volatile so the animation thread sees the write made in stopAnimation.
   */
  private volatile boolean running = false;

  public LoadingPanel(int panelWidth, int panelHeight)
  {
    super(null);

    int width = 40;
    int height = 40;
    // Example: a 500x300 parent gives bounds (230, 130, 40, 40).
    setBounds(panelWidth / 2 - width / 2, panelHeight / 2 - height / 2, width, height);
    loadFrames();
  }

  public void startAnimation() {
    running = true;
    setVisible(true);
    // Each call starts a new thread, and every such thread reads the same running flag.
    Thread thread = new Thread(this);
    thread.start();
  }

  public void stopAnimation() {
    setVisible(false);
    running = false;
  }

  public void run() {
    while (running) {
      frameIndex += 1;
      // Wraps after the last frame: index 5 becomes 6, which resets to 0.
      if ((frameIndex < 0) || (frameIndex > frames.length - 1)) {
        frameIndex = 0;
      }
      repaint();
      try {
        Thread.sleep(100L);
      }
      catch (InterruptedException e)
      {
      }
    }
  }

  public void update(Graphics g) {
    // Paints directly without the default background clear.
    paint(g);
  }

  public void paint(Graphics g) {
    super.paint(g);
    if ((frameIndex < 0) || (frameIndex > frames.length - 1)) {
      frameIndex = 0;
    }

    g.drawImage(frames[frameIndex], 0, 0, this);
  }

  private void loadFrames() {
    int frameCount = 6;

    frames = new BufferedImage[frameCount];
    for (int i = 0; i < frameCount; i++)
      frames[i] = loadFrame(new StringBuffer().append("loading").append(i + 1).append(".png").toString());
  }

  private BufferedImage loadFrame(String frameName)
  {
    BufferedImage image = null;
    try {
      // Frames are read as assets/loading1.png through assets/loading6.png.
      InputStream in = getClass().getClassLoader().getResourceAsStream(new StringBuffer().append("assets/").append(frameName).toString());
      try {
        image = ImageIO.read(in);
      }
      finally {
        // Closed in finally so the stream is released even when decoding fails.
        if (in != null) {
          in.close();
        }
      }
    }
    catch (IOException e) {
      // Read errors are only printed, and the frame stays null.
      e.printStackTrace();
    }

    return image;
  }
}
