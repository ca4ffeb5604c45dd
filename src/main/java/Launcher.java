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

/**
 * Applet shell that checks the running Java version. If it is too old, it shows an upgrade message
 * and a download button. Otherwise it loads the game applet by name and embeds it.
 */
public class Launcher extends Applet implements ActionListener
{
  private Applet gameApplet;
  private boolean versionOk;
  static Class appletClass;

  public void init()
  {
    // Starts true, so start() loads the game unless the version check below fails.
    versionOk = true;
    String s = getParameter("java.versionCheck.minVersion");
    // The minimum uses the same major*10+minor scale as parseVersion, so 15 means 1.5. A missing
    // or non-numeric parameter keeps 15.
    int i = 15;
    if (s != null) {
      try {
        i = Integer.parseInt(s);
      } catch (NumberFormatException localNumberFormatException) {
        i = 15;
      }
    }
    // Example: "1.6.0_10" parses to 16, and 16 >= 15, so init returns and start() builds the game.
    // A parse result of -1 always fails.
    if (parseVersion(System.getProperty("java.version")) >= i)
      return;
    versionOk = false;
    // A null layout lets the setBounds calls below place the text and button exactly.
    setLayout(null);
    String str1 = getParameter("java.versionCheck.text");
    if ((str1 == null) || (str1.equals(""))) {
      str1 = "You need Java version 1.5 or above installed to play. Please upgrade your Java using the link below.";
    }
    String str2 = getParameter("java.versionCheck.buttonLabel");
    if ((str2 == null) || (str2.equals(""))) {
      str2 = "Download Java";
    }

    setBackground(Color.white);
    // The last argument 3 is TextArea.SCROLLBARS_NONE.
    TextArea localTextArea = new TextArea(str1, 10, 80, 3);
    localTextArea.setBounds(20, 20, 500, 100);
    localTextArea.setBackground(Color.white);
    localTextArea.setForeground(Color.black);
    localTextArea.setEditable(false);
    add(localTextArea);

    Button localButton = new Button();
    localButton.setLabel(str2);
    localButton.setBounds(190, 150, 100, 20);
    localButton.addActionListener(this);
    add(localButton);
  }

  public void start()
  {
    // After a failed version check, only the upgrade message stays on screen and no game is
    // loaded.
    if (!versionOk) {
      return;
    }
    LoadingPanel localLoadingPanel = null;
    try {
      setBackground(Color.LIGHT_GRAY);
      setVisible(true);
      setLayout(null);

      // Built after the null layout so the panel can centre itself using the applet's current
      // size.
      localLoadingPanel = new LoadingPanel(getWidth(), getHeight());
      add(localLoadingPanel);
      localLoadingPanel.startAnimation();

      // The class is found by name at run time and needs a public no-argument constructor.
      gameApplet = ((Applet)Class.forName("testdriver.applet.Poker5Applet").newInstance());
      // Hand this launcher to the game applet before it is initialized.
      Object localObject1 = gameApplet.getClass().getMethod("obfuscationReflectionSetLauncherApplet", new Class[] { appletClass == null ? (appletClass = loadClass("java.applet.Applet")) : appletClass });

      ((Method)localObject1).invoke(gameApplet, new Object[] { this });
      // init runs on this thread, while the loading animation keeps drawing on its own thread.
      gameApplet.init();

      // Reached only if init succeeded. The loading panel is then replaced by the game filling the
      // centre.
      localLoadingPanel.stopAnimation();
      remove(localLoadingPanel);
      setLayout(new BorderLayout());
      add(gameApplet, "Center");
    }
    catch (InstantiationException localInstantiationException)
    {
      localInstantiationException.printStackTrace();
      getAppletContext().showStatus("Error starting the game. Please retry.");
    }
    catch (IllegalAccessException localIllegalAccessException)
    {
      localIllegalAccessException.printStackTrace();
      getAppletContext().showStatus("Error starting the game. Please retry.");
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      localClassNotFoundException.printStackTrace();
      getAppletContext().showStatus("Error starting the game. Please retry.");
    }
    catch (NoSuchMethodException localNoSuchMethodException)
    {
      localNoSuchMethodException.printStackTrace();
      getAppletContext().showStatus("Error starting the game. Please retry.");
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      // Also covers exceptions thrown by the setter, wrapped by invoke. Unchecked exceptions from
      // init are not caught here, but the finally block still runs.
      localInvocationTargetException.printStackTrace();
      getAppletContext().showStatus("Error starting the game. Please retry.");
    }
    finally
    {
      // Stops the animation thread on every path. On success this repeats the earlier call, which
      // only hides the panel and clears the flag again.
      if (localLoadingPanel != null) {
        localLoadingPanel.stopAnimation();
      }
    }
  }

  // Turns a version such as "1.5.0_06" into 15; -1 if it cannot be parsed.
  private int parseVersion(String paramString) {
    int i = paramString.indexOf(".");
    if (i < 0) {
      return -1;
    }
    String str1 = paramString.substring(0, i);

    int j = paramString.indexOf(".", i + 1);
    if (j < 0) {
      j = paramString.length();
    }
    String str2 = paramString.substring(i + 1, j);
    int k = -1;
    try {
      k = Integer.parseInt(str1) * 10 + Integer.parseInt(str2);
    } catch (NumberFormatException localNumberFormatException) {
      k = -1;
    }
    return k;
  }

  /**
   * Opens the download page in a new window. A missing or empty parameter falls back to the
   * built-in address.
   */
  public void actionPerformed(ActionEvent paramActionEvent)
  {
    try {
      String str = getParameter("java.versionCheck.downloadURL");
      if ((str == null) || (str.equals("")))
        str = "http://java.sun.com/webapps/getjava/BrowserRedirect?host=java.com";
      getAppletContext().showDocument(new URL(str), "_blank");
    } catch (MalformedURLException localMalformedURLException) {
      getAppletContext().showStatus("A problem occurred with the download url. Please visit java.sun.com");
    }
  }

  public void destroy()
  {
    // stop and destroy share stopGame, which nulls the field, so the second call does nothing.
    stopGame();
  }

  public void stop() {
    stopGame();
  }

  private void stopGame() {
    if (gameApplet != null) {
      gameApplet.destroy();
      gameApplet = null;
    }
  }

  /**
   * Turns the checked exception into an Error so the lookup can sit inside the inline cache
   * expression used for appletClass.
   */
  static Class loadClass(String string) {
    try {
      return Class.forName(string);
    } catch (ClassNotFoundException classNotFoundException) {
      throw new NoClassDefFoundError(classNotFoundException.getMessage());
    }
  }
}
