/*
 * Applet entry point that checks the running Java version before starting the game. init compares
 * the java.version system property, reduced to a two-digit number by parseVersion, with a minimum
 * taken from an applet parameter. If the version is too old, init sets versionOk to false and lays
 * out a message and a button whose click opens a download page. Otherwise start shows an animated
 * LoadingPanel, creates the game applet by class name, hands it this launcher through a reflective
 * setter, initializes it and replaces the panel with it. stop and destroy both tear the game
 * applet down through stopGame.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;

public class Launcher extends Applet implements ActionListener
{
  /**
   * Created in start and cleared by stopGame; null before the game starts or after it is torn
   * down.
   */
  private Applet gameApplet;
  /**
   * Set in init; start does nothing while it is false.
   */
  private boolean versionOk;
  /**
   * Lazily filled cache of the Applet class object, used as the parameter type when looking up the
   * reflective setter.
   */
  static Class appletClass;

  public void init()
  {
    versionOk = true;
    String minVersionText = getParameter("java.versionCheck.minVersion");
    // Default minimum 15 means 1.5 in parseVersion's encoding; a missing or non-numeric parameter
    // keeps it.
    int minVersion = 15;
    if (minVersionText != null) {
      try {
        minVersion = Integer.parseInt(minVersionText);
      } catch (NumberFormatException numberFormatException) {
        minVersion = 15;
      }
    }
    // Example: "1.6.0_20" parses to 16, which meets the default 15, so init returns early and
    // leaves the layout to start. An unparseable version gives -1 and fails the check for any
    // minimum above -1.
    if (parseVersion(System.getProperty("java.version")) >= minVersion)
      return;
    versionOk = false;
    // Absolute positioning, so the setBounds calls below place the message and the button by
    // pixel.
    setLayout(null);
    String message = getParameter("java.versionCheck.text");
    if ((message == null) || (message.equals(""))) {
      message = "You need Java version 1.5 or above installed to play. Please upgrade your Java using the link below.";
    }
    String buttonLabel = getParameter("java.versionCheck.buttonLabel");
    if ((buttonLabel == null) || (buttonLabel.equals(""))) {
      buttonLabel = "Download Java";
    }

    setBackground(Color.white);
    // The last argument 3 is TextArea.SCROLLBARS_NONE.
    TextArea messageArea = new TextArea(message, 10, 80, 3);
    messageArea.setBounds(20, 20, 500, 100);
    messageArea.setBackground(Color.white);
    messageArea.setForeground(Color.black);
    messageArea.setEditable(false);
    add(messageArea);

    Button downloadButton = new Button();
    downloadButton.setLabel(buttonLabel);
    downloadButton.setBounds(190, 150, 100, 20);
    // Clicks reach actionPerformed, which opens the download page.
    downloadButton.addActionListener(this);
    add(downloadButton);
  }

  public void start()
  {
    // No game is started when the version check in init failed, so the message and button stay on
    // screen.
    if (!versionOk) {
      return;
    }
    LoadingPanel loadingPanel = null;
    try {
      setBackground(Color.LIGHT_GRAY);
      setVisible(true);
      setLayout(null);

      // Sized from the applet's current size so the panel can center its 40x40 image.
      loadingPanel = new LoadingPanel(getWidth(), getHeight());
      add(loadingPanel);
      loadingPanel.startAnimation();

      // Loaded by name at run time; a missing class or a class without an accessible no-argument
      // constructor lands in the catch blocks below, which print the trace and show a status
      // message.
      gameApplet = ((Applet)Class.forName("testdriver.applet.Poker5Applet").newInstance());
      // Hand this launcher to the game applet before it is initialized.
      Object setLauncherMethod = gameApplet.getClass().getMethod("obfuscationReflectionSetLauncherApplet", new Class[] { appletClass == null ? (appletClass = loadClass("java.applet.Applet")) : appletClass });

      ((Method)setLauncherMethod).invoke(gameApplet, new Object[] { this });
      // Only init is called on the game applet here; its start method is not called.
      gameApplet.init();

      // The animation is stopped and the panel removed before the game takes the whole area as the
      // BorderLayout center.
      loadingPanel.stopAnimation();
      remove(loadingPanel);
      setLayout(new BorderLayout());
      add(gameApplet, "Center");
    }
    catch (InstantiationException instantiationException)
    {
      instantiationException.printStackTrace();
      getAppletContext().showStatus("Error starting the game. Please retry.");
    }
    catch (IllegalAccessException illegalAccessException)
    {
      illegalAccessException.printStackTrace();
      getAppletContext().showStatus("Error starting the game. Please retry.");
    }
    catch (ClassNotFoundException classNotFoundException)
    {
      classNotFoundException.printStackTrace();
      getAppletContext().showStatus("Error starting the game. Please retry.");
    }
    catch (NoSuchMethodException noSuchMethodException)
    {
      noSuchMethodException.printStackTrace();
      getAppletContext().showStatus("Error starting the game. Please retry.");
    }
    catch (InvocationTargetException invocationTargetException)
    {
      invocationTargetException.printStackTrace();
      getAppletContext().showStatus("Error starting the game. Please retry.");
    }
    finally
    {
      // Runs on every path, so the animation thread ends even when loading fails; after success it
      // only repeats the same flag writes.
      if (loadingPanel != null) {
        loadingPanel.stopAnimation();
      }
    }
  }

  // Turns a version such as "1.5.0_06" into 15; -1 if it cannot be parsed.
  private int parseVersion(String version) {
    int firstDot = version.indexOf(".");
    if (firstDot < 0) {
      return -1;
    }
    String major = version.substring(0, firstDot);

    // The minor part ends at the second dot or at the end of the string. Example: "1.5.0_06" gives
    // major "1" and minor "5", so the result is 1*10+5 = 15; "1.5" gives the same.
    int minorEnd = version.indexOf(".", firstDot + 1);
    if (minorEnd < 0) {
      minorEnd = version.length();
    }
    String minor = version.substring(firstDot + 1, minorEnd);
    int result = -1;
    try {
      // Non-numeric parts give -1, for example "1.5_06", where the minor is read as "5_06".
      result = Integer.parseInt(major) * 10 + Integer.parseInt(minor);
    } catch (NumberFormatException numberFormatException) {
      result = -1;
    }
    return result;
  }

  public void actionPerformed(ActionEvent event)
  {
    try {
      String downloadUrl = getParameter("java.versionCheck.downloadURL");
      if ((downloadUrl == null) || (downloadUrl.equals("")))
        downloadUrl = "http://java.sun.com/webapps/getjava/BrowserRedirect?host=java.com";
      // Opens in a new browser window; a missing or empty parameter falls back to a fixed page.
      getAppletContext().showDocument(new URL(downloadUrl), "_blank");
    } catch (MalformedURLException malformedURLException) {
      getAppletContext().showStatus("A problem occurred with the download url. Please visit java.sun.com");
    }
  }

  public void destroy()
  {
    stopGame();
  }

  /**
   * Leaving the page also destroys the game, so a later start builds a fresh instance.
   */
  public void stop() {
    stopGame();
  }

  private void stopGame() {
    // The null check makes repeated stop or destroy calls, or a call before the game started, do
    // nothing.
    if (gameApplet != null) {
      gameApplet.destroy();
      gameApplet = null;
    }
  }

  /**
   * Turns a missing class into an Error, so the lookup can sit inside an expression without a
   * checked exception.
   */
  static Class loadClass(String string) {
    try {
      return Class.forName(string);
    } catch (ClassNotFoundException classNotFoundException) {
      throw new NoClassDefFoundError(classNotFoundException.getMessage());
    }
  }
}
