/*
 * Draws one player seat as an absolutely positioned stack of image panels, labels, an icon, a
 * button and a time bar, all built from a seat config, and switches which of them show.
 * Construction builds every child, shifts the children so their smallest x and y sit at zero, and
 * records each child's width and location; setLocation and setScale later work from that shift and
 * those records. One content child at a time is held in activePanel: some are hidden again by a
 * 3-second timer, others stay until replaced or reset. Each state change ends in refresh, which
 * recomputes the status text and which background panels show.
 */
package app.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Timer;

import app.animation.AnimationFactory;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.gfx.TextNode;
import app.graphics.ElementCopier;
import app.graphics.GeometryConverter;
import app.tabs.buttons.ImagePanel;
import app.tabs.keys.Alignment;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.ui.seat.PlayerSeatPane;
import ui.tags.TagGroup;

public abstract class OverlayPanel extends SeatComponent
  {

  /**
   * Creates the empty lists and maps and a 3000 ms timer that calls back into this panel's
   * actionPerformed; children are placed with setBounds, hence the null layout.
   */
  protected OverlayPanel(ComponentBuilder factory)
    {
    setLayout(null);
    setDoubleBuffered(true);
    summaryFormatter = new ActivityTextFormatter(factory.getResources());
    isHighlightMode = false;
    isDetailView = false;
    resetTimer = new Timer(3000, this);
    excludedOffsetComponents = new ArrayList();
    excludedScaleComponents = new ArrayList();
    uiStringErrors = new HashMap();
    saturationBaseErrors = new HashMap();
    childOffset = new Point();
    }

  /**
   * Order matters: the icon map must exist before any flag is set, configure builds the children,
   * and registerComponents runs last because it reads fields that configure assigns, so run
   * earlier it would store nulls.
   */
  public OverlayPanel(PlayerSeatPane config, ImageWidget winningTag, TagGroup playerOrigin, ComponentBuilder stringLoader, AnimationFactory animator)
    {
    this(stringLoader);
    markerImageMap = buildIconMap(playerOrigin);
    configure(config, winningTag, stringLoader, animator);
    registerComponents();
    }

  /**
   * The first list holds the labels whose width setScale scales; the second holds the tag icon,
   * info button and time bar, whose x it scales. Each listed child must also have entries from
   * recordLayout.
   */
  private void registerComponents()
    {
    excludedScaleComponents.add(fieldNickname);
    excludedScaleComponents.add(subtitle);
    excludedScaleComponents.add(fieldActionText);
    excludedScaleComponents.add(fieldActionCall);
    excludedScaleComponents.add(fieldActionRaise);
    excludedScaleComponents.add(fieldActionCheck);
    excludedScaleComponents.add(fieldActionFold);
    excludedOffsetComponents.add(imageLabel);
    excludedOffsetComponents.add(infoButton);
    excludedOffsetComponents.add(timeBar);
    }

  /**
   * Subclasses must assign all seven ImagePanel fields here, since configure adds them right
   * after; it is called during construction, before any subclass field initializers have run.
   */
  protected abstract void buildLayout();

  private void configure(PlayerSeatPane config, ImageWidget winningTag, ComponentBuilder factory, AnimationFactory builder)
    {
    this.config = config;
    buildLayout();
    // Background panels go in first; since addOverlayComponent puts each new child at z-order 0,
    // every later child paints above them, and highlightPanel above the other panels.
    addOverlayComponent(titleBarHoverPanel);
    addOverlayComponent(titleBarIdlePanel);
    addOverlayComponent(hoverPanel);
    addOverlayComponent(idlePanel);
    addOverlayComponent(hoverTrianglePanel);
    addOverlayComponent(idleTrianglePanel);
    addOverlayComponent(highlightPanel);
    // Only the idle variants start visible; the first refresh hands control to updateVisibility.
    titleBarIdlePanel.setVisible(true);
    idlePanel.setVisible(true);
    fieldNickname = factory.createTextLabel(config.username);
    addOverlayComponent(fieldNickname);
    subtitle = factory.createBoxLabel(config.stackSize);
    addOverlayComponent(subtitle);
    smallFaded = new ImageIcon(config.playerIcon.image);
    infoButton = factory.createImageButtonFromImage(config.notesIcon);
    infoButton.setVisible(false);
    addOverlayComponent(infoButton);
    imageLabel = factory.createIconLabel(config.tagIcon);
    imageLabel.setVisible(false);
    addOverlayComponent(imageLabel);
    smallBright = new ImageIcon(winningTag.image);
    // Both base rectangles read the nickname's position, so fieldNickname must already exist and
    // be placed.
    Rectangle actionTextBase = computeBounds(hoverPanel.getBounds(), fieldNickname.getLocation());
    Rectangle winningImageBase = computeAltBounds(hoverPanel.getBounds(), fieldNickname.getLocation());
    fieldActionText = createLabel(config.actionTextLow, Alignment.CENTER, factory.getLayout());
    fieldActionText.setBounds(actionTextBase);
    fieldActionText.setVisible(false);
    fieldActionText.setText(summaryFormatter.formatNone());
    addOverlayComponent(fieldActionText);
    fieldActionCall = createLabel(config.actionTextLow, Alignment.CENTER, factory.getLayout());
    fieldActionCall.setBounds(actionTextBase);
    fieldActionCall.setVisible(false);
    addOverlayComponent(fieldActionCall);
    fieldActionCheck = factory.createAlignedLabel(config.actionText, Alignment.CENTER);
    fieldActionCheck.setBounds(actionTextBase);
    fieldActionCheck.setVisible(false);
    addOverlayComponent(fieldActionCheck);
    fieldActionRaise = factory.createAlignedLabel(config.actionTextHigh, Alignment.CENTER);
    fieldActionRaise.setBounds(actionTextBase);
    fieldActionRaise.setVisible(false);
    addOverlayComponent(fieldActionRaise);
    fieldActionFold = createLabel(config.handEval, Alignment.CENTER, factory.getLayout());
    fieldActionFold.setBounds(winningImageBase);
    fieldActionFold.setVisible(false);
    addOverlayComponent(fieldActionFold);
    Rectangle timerBounds = GeometryConverter.shapeRectangle(config.animatedTimer);
    timeBar = new Timebar(config.animatedTimer.fillColor, config.animatedTimer.lineColor, builder);
    timeBar.setVisible(false);
    timeBar.setBounds(timerBounds);
    // Lets propertyChange clear the seat once the time bar stops running.
    timeBar.addPropertyChangeListener("TIMEBAR_RUNNING_PROPERTY", this);
    addOverlayComponent(timeBar);
    chatBubblePlain = createDetailView(config, factory);
    addOverlayComponent(chatBubblePlain);
    addMouseListener(new HoverListener(this));
    // Must follow every add and precede setBounds and recordLayout, so the computed bounds and the
    // recorded positions are the shifted ones.
    childOffset = normalizeOrigin();
    setBounds(BasePanel.computeBounds((Container) this));
    setBaseSize(getSize());
    recordLayout();
    }

  /**
   * Covers the panel's full width from its top down to the nickname's top edge; a panel at y 10
   * with the nickname at y 40 gives height 30.
   */
  protected Rectangle computeBounds(Rectangle panelBase, Point crestBase)
    {
    return new Rectangle(panelBase.x, panelBase.y, panelBase.width, crestBase.y - panelBase.y);
    }

  protected abstract Rectangle computeAltBounds(Rectangle panelBase, Point crestBase);

  /**
   * Adds back the shift normalizeOrigin took from the children, so they land where the config
   * placed them: with minima 40,25, setLocation(100,200) puts the panel at 140,225.
   */
  @Override
  public void setLocation(Point pt)
    {
    Point newPt = new Point(pt);
    newPt.translate(childOffset.x, childOffset.y);
    super.setLocation(newPt);
    }

  /**
   * z-order 0 is painted last, so each newly added child sits above all earlier ones.
   */
  public void addOverlayComponent(JComponent c)
    {
    add(c);
    setComponentZOrder(c, 0);
    }

  // Moves all children so the top-left one sits at 0,0 and returns the shift applied.
  private Point normalizeOrigin()
    {
    // Starting at the largest int lets the first child set both minima; the x and y minima may
    // come from different children.
    int offsetX = Integer.MAX_VALUE;
    int offsetY = Integer.MAX_VALUE;
    Component[] components;
    for (int len = (components = getComponents()).length, i = 0; i < len; i++)
      {
      Component component = components[i];
      offsetX = Math.min(offsetX, component.getX());
      offsetY = Math.min(offsetY, component.getY());
      }
    for (int len = (components = getComponents()).length, i = 0; i < len; i++)
      {
      Component component = components[i];
      Point componentPt = component.getLocation();
      componentPt.translate(-offsetX, -offsetY);
      component.setLocation(componentPt);
      }
    return new Point(offsetX, offsetY);
    }

  /**
   * Snapshots each child's width into saturationBaseErrors and location into uiStringErrors;
   * scaleChildren always scales from these, so repeated setScale calls don't compound.
   */
  private void recordLayout()
    {
    Component[] components;
    for (int len = (components = getComponents()).length, i = 0; i < len; i++)
      {
      Component component = components[i];
      saturationBaseErrors.put(component, Integer.valueOf(component.getSize().width));
      uiStringErrors.put(component, component.getLocation());
      }
    }

  /**
   * Works on a copy so the shared config keeps its own alignment; the label starts with empty text
   * and the widget's bounds.
   */
  private JLabel createLabel(TextWidget config, Alignment align, GeometryConverter layout)
    {
    TextWidget widgetCopy = ElementCopier.copyElement(config);
    widgetCopy.align = align;
    Rectangle actionTextBase = GeometryConverter.toAwtRectangle(widgetCopy);
    TextNode styledText = layout.toModelText(widgetCopy, "");
    JLabel result = new WrappedTextLabel(styledText);
    result.setBounds(actionTextBase);
    return result;
    }

  public void setBaseSize(Dimension size)
    {
    originalSize = size;
    }

  /**
   * Only the triangle panels depend on this flag.
   */
  public void setDetailed(boolean onOff)
    {
    isDetailView = onOff;
    updateVisibility();
    }

  public void addActionListener(ActionListener listener)
    {
    infoButton.addActionListener(listener);
    }

  /**
   * Called when resetTimer fires; stopping it matters because a Swing Timer repeats by default.
   */
  public void actionPerformed(ActionEvent e)
    {
    resetTimer.stop();
    reset();
    }

  /**
   * Resets only when the time bar reports it stopped while it is still the active child, so a stop
   * after another child took over leaves that child shown; the new value must be a Boolean.
   */
  public void propertyChange(PropertyChangeEvent changeEvent)
    {
    if (!((Boolean) changeEvent.getNewValue()).booleanValue() && activePanel == timeBar)
      {
      reset();
      }
    }

  public void setTitle(String title)
    {
    fieldNickname.setText(title);
    // Kept so setPlayerInfo can match incoming messages against the shown title.
    currentLabel = title;
    }

  public void setSubtitle(String subtitle)
    {
    this.subtitle.setText(subtitle);
    }

  /**
   * setActive and setHighlighted write the same nickname icon, so the last call wins and false
   * clears whichever icon is set.
   */
  public void setActive(boolean onOff)
    {
    if (onOff)
      {
      fieldNickname.setIcon(smallFaded);
      }
    else
      {
      fieldNickname.setIcon(null);
      }
    }

  public void setHighlighted(boolean onOff)
    {
    if (onOff)
      {
      fieldNickname.setIcon(smallBright);
      }
    else
      {
      fieldNickname.setIcon(null);
      }
    }

  public void setButtonVisible(boolean onOff)
    {
    infoButton.setVisible(onOff);
    }

  private void setIconImage(Image icon)
    {
    imageLabel.setIcon(new ImageIcon(icon));
    }

  /**
   * icon must be one of the keys 0 to 5 from buildIconMap; switching off hides the label but keeps
   * its last image.
   */
  public void setFlag(int icon, boolean onOff)
    {
    if (onOff)
      {
      setIconImage((Image) markerImageMap.get(Integer.valueOf(icon)));
      }
    imageLabel.setVisible(onOff);
    }

  public void setSittingOut(boolean onOff)
    {
    sittingOut = onOff;
    refresh();
    }

  public void setAway(boolean onOff)
    {
    away = onOff;
    refresh();
    }

  /**
   * Shown through activateComponent, so the reset timer hides it again after 3 seconds unless
   * another child replaces it first.
   */
  public void setCardText(String cards)
    {
    fieldActionCall.setText(cards);
    activateComponent(fieldActionCall);
    }

  public void setNickname(String username)
    {
    fieldActionRaise.setText(username);
    activateComponent(fieldActionRaise);
    }

  /**
   * Shown through switchActive, which stops the reset timer, so this text stays until another
   * child or reset replaces it.
   */
  public void setStatusText(String skill)
    {
    fieldActionFold.setText(skill);
    switchActive(fieldActionFold);
    }

  public void setPotText(String chips)
    {
    fieldActionCheck.setText(chips);
    activateComponent(fieldActionCheck);
    }

  public void setActivityText(String actionText)
    {
    fieldActionRaise.setText(actionText);
    switchActive(fieldActionRaise);
    }

  public void setChipText(String chipText)
    {
    fieldActionRaise.setText(chipText);
    switchActive(fieldActionRaise);
    }

  /**
   * The time bar stays active until it reports stopping or clear is called.
   */
  public void setStack(long l, long maxTimeout)
    {
    timeBar.setVisible(true);
    timeBar.start(l, maxTimeout);
    switchActive(timeBar);
    }

  /**
   * Acts only while the time bar shows; reset then hides whichever child is active, which need not
   * be the time bar.
   */
  public void clear()
    {
    if (timeBar.isVisible())
      {
      timeBar.setVisible(false);
      reset();
      }
    }

  /**
   * Re-selecting the current child returns early: the text set just before still shows and the
   * timer is left as it was.
   */
  private void switchActive(JComponent child)
    {
    if (child == activePanel)
      {
      return;
      }
    reset();
    resetTimer.stop();
    activePanel = child;
    activePanel.setVisible(true);
    refresh();
    }

  /**
   * Unlike switchActive it always resets and starts the 3-second timer, so the child is hidden
   * when the timer fires.
   */
  private void activateComponent(JComponent c)
    {
    reset();
    activePanel = c;
    activePanel.setVisible(true);
    resetTimer.start();
    refresh();
    }

  public void reset()
    {
    if (activePanel != null)
      {
      activePanel.setVisible(false);
      }
    activePanel = null;
    refresh();
    }

  private void refresh()
    {
    // updateSubtitle must run first, because updateVisibility reads the status label's visibility.
    updateSubtitle();
    updateVisibility();
    repaint();
    }

  public void highlight()
    {
    isHighlightMode = true;
    refresh();
    }

  public void unhighlight()
    {
    isHighlightMode = false;
    refresh();
    }

  private void updateVisibility()
    {
    // Hover panels show when the seat is highlighted, shows status text or has an active child,
    // idle panels otherwise; with detail view off and a child active, both hover panels show and
    // both triangles stay hidden.
    boolean visible = isHighlightMode || fieldActionText.isVisible() || activePanel != null;
    titleBarHoverPanel.setVisible(visible);
    titleBarIdlePanel.setVisible(!visible);
    hoverPanel.setVisible(visible);
    idlePanel.setVisible(!visible);
    hoverTrianglePanel.setVisible(visible && isDetailView);
    idleTrianglePanel.setVisible(!visible && isDetailView);
    highlightPanel.setVisible(isHighlightMode);
    }

  private void updateSubtitle()
    {
    // Status text shows only with no active child and the seat sitting out or away; with both
    // flags set the first branch picks the text, and with neither the label hides but keeps its
    // last text.
    boolean shouldShow = activePanel == null && (sittingOut || away);
    if (sittingOut)
      {
      fieldActionText.setText(summaryFormatter.formatAway());
      }
    else if (away)
      {
      fieldActionText.setText(summaryFormatter.formatSittingOut());
      }
    fieldActionText.setVisible(shouldShow);
    }

  public void hideSeat()
    {
    isHighlightMode = true;
    refresh();
    }

  public void showSeat()
    {
    isHighlightMode = false;
    refresh();
    }

  /**
   * Only the seven image panels take the alpha; labels, icon, button and time bar keep theirs.
   */
  public void setAlpha(float alpha)
    {
    hoverPanel.setAlpha(alpha);
    idlePanel.setAlpha(alpha);
    titleBarHoverPanel.setAlpha(alpha);
    titleBarIdlePanel.setAlpha(alpha);
    idleTrianglePanel.setAlpha(alpha);
    hoverTrianglePanel.setAlpha(alpha);
    highlightPanel.setAlpha(alpha);
    }

  public void startTimer()
    {
    setAlpha(0.5F);
    }

  public void setScale(double scale)
    {
    // Width scales from the recorded size and is rounded up while height stays fixed: base width
    // 150 at scale 1.25 gives 188.
    setSize((int) Math.ceil(originalSize.getWidth() * scale), originalSize.height);
    scaleChildren(scale);
    applyScaleToPanels(scale);
    repaint();
    }

  private void applyScaleToPanels(double scale)
    {
    hoverPanel.setScale(scale);
    idlePanel.setScale(scale);
    titleBarHoverPanel.setScale(scale);
    titleBarIdlePanel.setScale(scale);
    idleTrianglePanel.setScale(scale);
    hoverTrianglePanel.setScale(scale);
    highlightPanel.setScale(scale);
    }

  private void scaleChildren(double scale)
    {
    if (saturationBaseErrors != null)
      {
      for (Component component : (List<Component>) excludedScaleComponents)
        {
        // Recorded width times scale, truncated: 101 at 1.25 gives 126, height kept as is.
        component.setSize((int) (((Integer) saturationBaseErrors.get(component)).intValue() * scale), component.getSize().height);
        }
      }
    if (uiStringErrors != null)
      {
      for (Component component : (List<Component>) excludedOffsetComponents)
        {
        // Recorded x times scale with the recorded y: x 40 at 1.25 gives 50.
        component.setLocation((int) (((Point) uiStringErrors.get(component)).x * scale), ((Point) uiStringErrors.get(component)).y);
        }
      }
    }

  /**
   * Indexes 0 to 5 map to the six tag slot images that setFlag looks up.
   */
  private Map buildIconMap(TagGroup iconSet)
    {
    Map<Integer, Image> result = new HashMap();
    result.put(Integer.valueOf(0), iconSet.tagSlot0.image);
    result.put(Integer.valueOf(1), iconSet.tagSlot1.image);
    result.put(Integer.valueOf(2), iconSet.tagSlot2.image);
    result.put(Integer.valueOf(3), iconSet.tagSlot3.image);
    result.put(Integer.valueOf(4), iconSet.tagSlot4.image);
    result.put(Integer.valueOf(5), iconSet.tagSlot5.image);
    return result;
    }

  /**
   * Placed from the config base's position and size, and added before normalizeOrigin so it shifts
   * with the other children.
   */
  private TableSeatPanel createDetailView(PlayerSeatPane config, ComponentBuilder factory)
    {
    DefaultShapeWidget panelConfig = config.chatMessageBase;
    TextWidget textConfig = config.chatMessageText;
    TableSeatPanel result = new TableSeatPanel(panelConfig, textConfig, factory);
    result.setBounds(panelConfig.getX(), panelConfig.getY(), panelConfig.size.width, panelConfig.size.height);
    return result;
    }

  public void setPlayerInfo(String seatKey, String title)
    {
    // Shows the message only when seatKey equals the title last passed to setTitle.
    if (currentLabel.equals(seatKey))
      {
      chatBubblePlain.showMessage(title);
      }
    }

  protected ImagePanel hoverPanel;
  protected ImagePanel idlePanel;
  private List excludedScaleComponents;
  private List excludedOffsetComponents;
  /**
   * Shift normalizeOrigin took from the children, added back by setLocation.
   */
  private Point childOffset;
  protected PlayerSeatPane config;
  JLabel fieldNickname;
  private String currentLabel = "";
  private JLabel subtitle;
  private ImageIcon smallFaded;
  private JButton infoButton;
  private JLabel imageLabel;
  private ImageIcon smallBright;
  private JLabel fieldActionText;
  private JLabel fieldActionCall;
  private JLabel fieldActionCheck;
  private JLabel fieldActionRaise;
  private JLabel fieldActionFold;
  private Timebar timeBar;
  private TableSeatPanel chatBubblePlain;
  /**
   * The content child currently shown by switchActive or activateComponent, or null.
   */
  private JComponent activePanel;
  private Timer resetTimer;
  private boolean sittingOut;
  private boolean away;
  private boolean isDetailView;
  private boolean isHighlightMode;
  private ActivityTextFormatter summaryFormatter;
  /**
   * Base width per child, keyed by component, written once by recordLayout.
   */
  private Map saturationBaseErrors;
  /**
   * Base location per child after normalizeOrigin, read by scaleChildren.
   */
  private Map uiStringErrors;
  /**
   * Panel size once construction is done; setScale scales its width.
   */
  private Dimension originalSize;
  private Map markerImageMap;
  protected ImagePanel hoverTrianglePanel;
  protected ImagePanel idleTrianglePanel;
  protected ImagePanel highlightPanel;
  protected ImagePanel titleBarHoverPanel;
  protected ImagePanel titleBarIdlePanel;

  }
