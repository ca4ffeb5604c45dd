/*
 * Turns skin and layout definitions (objects holding images, positions, sizes, fonts, colours and
 * text keys) into configured Swing components. Most public methods follow the same path. They read
 * a definition, get its rectangle from GeometryConverter's static helpers, and convert its images,
 * text and fonts through the shared layout converter. They then build a custom component, set its
 * bounds and finish with applyName, which copies the definition's uniqueName onto the component.
 * Private helpers are shared: ButtonState-keyed maps feed ImageRadioButton, createFramedButton
 * backs the shortcut buttons, and buildScrollPane backs the four scroll-pane builders. Definitions
 * flagged removed return placeholders from the NullComponentFactory behind getCache.
 */
package app.context;

import common.Assert;

import ui.tabs.SelectionActions;

import app.graphics.ColorLookup;
import app.graphics.ElementCopier;
import app.graphics.FontCache;
import app.graphics.GeometryConverter;
import app.graphics.LayoutConstants;
import app.graphics.OffsetUtils;
import app.graphics.RectangleUtils;

import app.frame.ButtonStyle;
import app.frame.TransparentPanel;

import app.client2.GameModel;

import app.tabs.keys.Alignment;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.LinkTextWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TableWidget;
import app.tabs.keys.TextType;
import app.tabs.keys.TextWidget;
import app.tabs.keys.ImageWidget;

import app.gfx.ImageElement;
import app.gfx.Point2;
import app.gfx.TextAlign;
import app.gfx.TextNode;
import app.gfx.Style2;

import app.layout2.LinearLayout;
import app.layout2.TripartiteLayout;

import cashier.MilaNiaSection;

import definitions.ConfigDefinitions;

import app.skin.SkinLayout;

import app.slider.SliderSkin;

import app.skin.slider.SliderLayout;

import app.theme.ColorTheme;

import app.model3.DefaultComboBoxConfig;
import app.model3.ItemComboBox;
import app.model3.NamedComboBox;

import ui.combo.ArrowSkinComboUI;
import ui.combo.SkinComboBoxUI;

import sound.SoundPlayer;

import app.action2.PersistableListener;

import app.ui.label.LabelButtonLoader;

import ui.checkbox.LabeledCheckbox;

import imagebutton.ImageButtonSpec;

import ui.dropdown.DropDownPane;

import ui.topbutton.TopButtonPanel;

import app.ui.images.PicSelectorPanel;

import app.pic.layout.PicLabelLayout;

import app.shortcut.layout.ShortcutButtonLayout;

import ui.shortcuts.ShortcutButtonsPanel;

import app.ui.listheader.ListHeaderLayout;

import app.textlayout.TextLayout2;

import app.table.item.ItemPanel;

import ui.layout2.TableLayout;

import app.ui.bottombar.BottomBarView;

import ui.tabs.TabOverflowPanel;

import app.ui.scrollbar.TopViewLayout;

import lingo.Message;
import lingo.MessageProvider;

import talbelor.NullComponentFactory;

import app.tabs.buttons.ButtonState;
import app.tabs.buttons.ChatCellRenderer;
import app.tabs.buttons.ChatPane;
import app.tabs.buttons.ImageArrowButton;
import app.tabs.buttons.ImageButton;
import app.tabs.buttons.ImageCheckBox;
import app.tabs.buttons.ImagePanel;
import app.tabs.buttons.ImagePasswordField;
import app.tabs.buttons.ImageRadioButton;
import app.tabs.buttons.ImageResolver;
import app.tabs.buttons.ImageScrollBar;
import app.tabs.buttons.ImageSlider;
import app.tabs.buttons.ImageTextField;
import app.tabs.buttons.BackgroundList;
import app.tabs.buttons.IconCellRenderer2;
import app.tabs.buttons.NamedCheckBox;
import app.tabs.buttons.NamedTextArea;
import app.tabs.buttons.PaintedToggleButton;
import app.tabs.buttons.ProgressCirclePanel;
import app.tabs.buttons.SkinnedToggleButton;
import app.tabs.buttons.SortableTable;
import app.tabs.buttons.StringTableModel;
import app.tabs.buttons.TextCellRenderer;
import app.tabs.buttons.TextFieldSizer;
import app.tabs.buttons.TextImageButton;
import app.tabs.buttons.TiledBackgroundPanel;
import app.tabs.buttons.ToggleBackgroundLabel;
import app.tabs.buttons.ToggleLayerPanel;
import app.tabs.buttons.WrappingLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultCaret;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Implements ButtonFactory. One instance holds the converter, the sound player and a single mouse
 * listener, and passes itself to helper objects it creates: combo UIs, click actions, the
 * delegating listener, the mouse adapter and the tab overflow panel.
 */
public class ComponentBuilder implements ButtonFactory {
    /**
     * Placeholder factory returned by getCache; createTextArea and the stateful panel builders
     * take a placeholder from it when a definition is marked removed.
     */
    private NullComponentFactory cache = new NullComponentFactory();
    private MessageProvider resources;
    /**
     * Package-visible and final, so classes in this package can read the sound player directly;
     * getSettings returns the same object.
     */
    final SoundPlayer settings;
    /**
     * Converter used for every text, style, font and image conversion in this builder; it is built
     * once in the constructor with its own FontCache and exposed through getLayout.
     */
    private GeometryConverter layout;
    /**
     * A single listener instance, created with a reference back to this builder, that
     * addMouseHandler attaches to each shortcut button, so all of them share it.
     */
    private final ClickMouseAdapter mouseHandler;

    public ComponentBuilder(MessageProvider resources,
                            boolean useOriginals, SoundPlayer settings) {
        this.resources = resources;
        this.settings = settings;
        // useOriginals is handed only to the converter; the builder never reads it itself.
        this.layout = new GeometryConverter(
            new FontCache(),
            useOriginals);
        // The adapter receives this builder, so it is created last, after resources, settings and
        // the converter are assigned.
        mouseHandler = new ClickMouseAdapter(this);
    }

    /**
     * Builds a plain image button at the definition's position and size. Clicks go to a
     * DelegatingActionListener holding this builder and the selection actions. Unlike most
     * builders, no name is applied.
     */
    public imagebutton.ImageButton createActionButton(
            ImageButtonSpec gwDef,
            SelectionActions selectionActions) {
        imagebutton.ImageButton button = new imagebutton.ImageButton(gwDef.getImage());
        button.setLocation(gwDef.getX(), gwDef.getY());
        button.setSize(gwDef.getWidth(), gwDef.getHeight());
        button.setLocation(gwDef.getX(), gwDef.getY());
        button.setSize(gwDef.getWidth(), gwDef.getHeight());
        button.addActionListener(
            new DelegatingActionListener(this, selectionActions));
        return button;
    }

    /**
     * Builds a WrappingLabel whose text node comes from the converter, with an empty string when
     * stringKey is null, placed at the definition's rectangle. createLabel and createAlignedLabel
     * reuse it.
     */
    public WrappingLabel createBoxLabel(final TextWidget gwDef) {
        Rectangle bounds = GeometryConverter.toAwtRectangle(gwDef);
        TextNode text = layout.toModelText(gwDef, getTextOrEmpty(gwDef));
        WrappingLabel endTurnLabel = new WrappingLabel(text);
        endTurnLabel.setBounds(bounds);
        return (WrappingLabel) applyName(endTurnLabel, gwDef);
    }

    /**
     * Unlike the WrappingLabel builders, copies font, colour, anti-alias flag and alignment
     * directly onto a ToggleBackgroundLabel instead of converting them into a text node.
     */
    public JLabel createTextLabel(TextWidget widget) {
        Rectangle bounds = GeometryConverter.toAwtRectangle(widget);
        String text = getTextOrEmpty(widget);
        ToggleBackgroundLabel label = new ToggleBackgroundLabel(text);
        label.setBounds(bounds);
        label.setForeground(widget.color);
        label.setFont(widget.textType.font);
        // The text type's anti-alias flag is what drives the label's highlighted state.
        label.setHighlighted(widget.textType.antiAlias);
        // The definition's Alignment is converted once per axis, once to read the horizontal group
        // and once to read the vertical group.
        label.setHorizontalAlignment(GeometryConverter.toModelAlign(widget.align)
            .getHorizontalGroup());
        label.setVerticalAlignment(GeometryConverter.toModelAlign(widget.align)
            .getVerticalGroup());
        return (JLabel) applyName(label, widget);
    }

    /**
     * Same text conversion as createBoxLabel, but no bounds are set, so the caller must size and
     * place the label.
     */
    public JLabel createPlainLabel(TextWidget widget) {
        TextNode text = layout.toModelText(widget, getTextOrEmpty(widget));
        return (JLabel) applyName(new WrappingLabel(text), widget);
    }

    /**
     * Delegates to createBoxLabel and only switches wrapping on or off on the result; naming again
     * sets the same uniqueName.
     */
    public JLabel createLabel(TextWidget widget, boolean wrapping) {
        WrappingLabel label = createBoxLabel(widget);
        label.setWrapping(wrapping);
        return (JLabel) applyName(label, widget);
    }

    /**
     * Same as createBoxLabel plus setWrapOnNewline. The label still carries the definition's text
     * and breaks at newline characters.
     */
    public JLabel createEmptyLabel(TextWidget widget) {
        Rectangle bounds = GeometryConverter.toAwtRectangle(widget);
        TextNode text = layout.toModelText(widget, getTextOrEmpty(widget));
        WrappingLabel label = new WrappingLabel(text);
        label.setBounds(bounds);
        label.setWrapOnNewline();
        return (JLabel) applyName(label, widget);
    }

    public JLabel createLabelWithIcon(TextWidget textWidget, ImageWidget imageWidget) {
        // Fails through Assert before any label is built when the image definition is null.
        Assert.notNull(imageWidget);
        JLabel label = createTextLabel(textWidget);
        // Only the image is taken from imageWidget; its position plays no part, and the label
        // keeps the bounds from createTextLabel.
        label.setIcon(new ImageIcon(imageWidget.image));
        return label;
    }

    public JLabel createIconLabel(ImageWidget widget) {
        Assert.notNull(widget);
        ImageIcon icon = new ImageIcon(widget.image);
        JLabel label = new JLabel(icon);
        // Bounds come from GeometryConverter.imageRectangleOf instead of toAwtRectangle used for
        // text definitions.
        label.setBounds(GeometryConverter.imageRectangleOf(widget));
        return (JLabel) applyName(label, widget);
    }

    /**
     * Alignment is set on the object returned by ElementCopier.copyElement, not on textWidget, and
     * that object is then built as a box label.
     */
    public JLabel createAlignedLabel(TextWidget textWidget, Alignment align) {
        TextWidget copy = ElementCopier.copyElement(textWidget);
        copy.align = align;
        return createBoxLabel(copy);
    }

    /**
     * Maps a null stringKey to an empty string so callers always hand the converters and Swing
     * setters a non-null string.
     */
    private static String getTextOrEmpty(TextWidget gwDef) {
        return gwDef.stringKey == null ? "" : gwDef.stringKey;
    }

    /**
     * Resolves three colours with fallbacks. Normal falls back to the base colour, and pressed and
     * rollover fall back to the resolved normal colour. For example, with only color red and
     * rolloverColor blue set, normal is red, pressed red and rollover blue. Each colour becomes a
     * Style2 with the same alignment.
     */
    private TextImageButton createStyledButton(LinkTextWidget widget) {
        Color normalColor = widget.normalColor == null ? widget.color : widget.normalColor;
        Color pressedColor = widget.pressedColor == null ? normalColor : widget.pressedColor;
        Color rolloverColor = widget.rolloverColor == null ? normalColor : widget.rolloverColor;
        TextAlign align = GeometryConverter.toModelAlign(widget.align);
        TextAlign textAlign = align;
        Style2 normalStyle = layout.styleWith(widget, textAlign, normalColor);
        Style2 rolloverStyle = layout.styleWith(widget, textAlign, rolloverColor);
        Style2 pressedStyle = layout.styleWith(widget, textAlign, pressedColor);
        return (TextImageButton) applyName(new TextImageButton(
            widget.stringKey,
            normalStyle,
            rolloverStyle,
            pressedStyle), widget);
    }

    /**
     * Positions the styled button from the definition's position and size fields directly, not
     * through GeometryConverter.
     */
    public JButton createButton(LinkTextWidget widget) {
        TextImageButton button = createStyledButton(widget);
        button.setBounds(
                widget.position.x,
                widget.position.y,
                widget.size.width,
                widget.size.height);
        return button;
    }

    /**
     * Builds a captionless text button at the definition's rectangle shifted by anchor. For
     * example, a definition at (10, 5) with anchor (100, 200) ends at (110, 205), with its size
     * unchanged.
     */
    public JButton createButtonAt(TextWidget gwDef, Point anchor) {
        Style2 style = layout.toModelStyle(gwDef);
        TextImageButton button = new TextImageButton("", style);
        Rectangle rect = GeometryConverter.toAwtRectangle(gwDef);
        rect.translate(anchor.x, anchor.y);
        button.setBounds(rect);
        return (JButton) applyName(button, gwDef);
    }

    /**
     * Sets no bounds. A TextFieldSizer wrapping the button is installed as its size provider and
     * takes over sizing.
     */
    public TextImageButton createActionableButton(LinkTextWidget widget) {
        TextImageButton button = createStyledButton(widget);
        button.setSizeProvider(new TextFieldSizer(button));
        return button;
    }

    /**
     * Despite its name, returns per-state three-part image layouts (left, middle, right), not
     * colours. SELECTED gets the pressed layout, or the skin's disabled images when disabled is
     * true.
     */
    private Map createStateColors(
            final SplitImageButtonSkin gwDef, boolean disabled) {
        TripartiteLayout normalStyle = layout.imageTriple(
            gwDef.normalLeft,
            gwDef.normalImage,
            gwDef.normalRight);
        TripartiteLayout pressedStyle = layout.imageTriple(
            gwDef.pressedLeft,
            gwDef.pressedImage,
            gwDef.pressedRight);
        // The disabled images are read only when the flag asks for them; otherwise SELECTED shares
        // the pressed layout object.
        TripartiteLayout disableStyle = pressedStyle;
        TripartiteLayout rolloverStyle = layout.imageTriple(
            gwDef.rolloverLeft,
            gwDef.rolloverImage,
            gwDef.rolloverRight);
        if (disabled) {
            disableStyle = layout.imageTriple(
                gwDef.disabledLeft,
                gwDef.disabledImage,
                gwDef.disabledRight);
        }
        // Raw map keyed by ButtonState; buildStatefulPanel passes it to ImageRadioButton as its
        // first argument.
        Map picMap = new HashMap();
        picMap.put(ButtonState.NORMAL, normalStyle);
        picMap.put(ButtonState.PRESSED, pressedStyle);
        picMap.put(ButtonState.SELECTED, disableStyle);
        picMap.put(ButtonState.ROLLOVER, rolloverStyle);
        return picMap;
    }

    /**
     * No extra text cell, not opaque, not focusable. The SELECTED state takes pressed images and
     * rollover caption colours, because disabled stays false.
     */
    public ImageRadioButton createStatefulPanel(final SplitImageButtonSkin gwDef) {
        return createStatefulPanelFor(gwDef, null, false, false);
    }

    /**
     * Passes disabled=false, so SELECTED reuses the pressed image layout and the rollover caption
     * instead of the skin's disabled values.
     */
    public ImageRadioButton createStatefulPanelFor(
                              final SplitImageButtonSkin gwDef,
                              final TextWidget cellDef,
                              boolean opaque,
                              boolean focusable) {
        return buildStatefulPanel(
            gwDef,
            cellDef,
            opaque,
            focusable,
            false);
    }

    /**
     * Location is set after construction, so gwDef.position replaces the position taken from the
     * milaNia skin box.
     */
    public ImageRadioButton createMilaNiaSection(MilaNiaSection gwDef) {
        // A removed section yields a placeholder text model from the factory, named after the
        // section, instead of a radio button.
        if (gwDef.removed) {
            return (ImageRadioButton) applyName(getCache().createTextModel(), gwDef);
        }
        // Uses the text variant, so the section's disabled images and caption colours fill the
        // SELECTED state. The monetary text becomes the extra cell, and the panel is opaque and
        // focusable.
        ImageRadioButton button = createStatefulPanelWithText(gwDef.milaNia, gwDef.monetaryTypeText, true, true);
        button.setLocation(gwDef.position);
        return (ImageRadioButton) applyName(button, gwDef);
    }

    /**
     * Same as createStatefulPanelFor except that disabled=true, so the skin's disabled images and
     * caption colours fill the SELECTED state.
     */
    public ImageRadioButton createStatefulPanelWithText(
            final SplitImageButtonSkin gwDef,
            final TextWidget cellDef,
            boolean opaque,
            boolean focusable) {
        return (ImageRadioButton) applyName(buildStatefulPanel(
            gwDef,
            cellDef,
            opaque,
            focusable,
            true), gwDef);
    }

    /**
     * Assembles an ImageRadioButton from three ButtonState maps (caption text nodes, three-part
     * images and optional single images) plus an optional extra text cell. Captions are laid out
     * in a box at the origin, because they are drawn inside the button, while the button itself is
     * placed at the skin's full box rectangle.
     */
    private ImageRadioButton buildStatefulPanel(
            final SplitImageButtonSkin gwDef,
            final TextWidget cellDef,
            boolean opaque,
            boolean focusable,
            boolean disabled) {
        // A removed skin returns a named placeholder before any caption or image is read.
        if (gwDef.removed) {
            return (ImageRadioButton) applyName(getCache().createTextModel(), gwDef);
        }

        // caption.stringKey may be null; the next step turns it into an empty string.
        String text = gwDef.caption.stringKey;
        text = text == null ? "" : text;
        Rectangle bounds = GeometryConverter.boxRectangle(gwDef);
        // Moves the box to the origin while keeping its size, so captions use the button's own
        // coordinates. For example, (40, 60, 120, 30) becomes (0, 0, 120, 30) before the insets
        // are applied.
        bounds.setLocation(new Point(0, 0));
        if (gwDef.insets != null) {
            bounds = RectangleUtils.shrinkByInsets(bounds, gwDef.insets);
        }
        // createStateGraphics overwrites color and outlineColor on the widget it receives, so it
        // gets the result of ElementCopier.copyElement, not gwDef.caption itself.
        Map picMap = createStateGraphics(
            gwDef,
            text,
            bounds,
            ElementCopier.copyElement(gwDef.caption),
            disabled);
        // The extra cell is optional; a null cellDef leaves it null, and a null stringKey becomes
        // an empty string.
        TextNode cell = null;
        if (cellDef != null) {
            cell = layout.toModelText(
                cellDef,
                cellDef.stringKey == null ? "" : cellDef.stringKey);
        }
        Map colorMap = createStateColors(gwDef, disabled);
        Map imageMap = createStateImages(gwDef);
        ImageRadioButton button =
            new ImageRadioButton(colorMap, imageMap, picMap, cell, opaque, focusable);
        // The box's real location is applied only here, on the button; the caption layouts above
        // stay at the origin.
        button.setBounds(GeometryConverter.boxRectangle(gwDef));
        return (ImageRadioButton) applyName(button, gwDef);
    }

    /**
     * Adds an entry only for states whose single image is non-null, so the map may lack some or
     * all states. SELECTED always takes the disabled single image, whatever the caller's disabled
     * flag.
     */
    private Map createStateImages(SplitImageButtonSkin gwDef) {
        HashMap imageMap = new HashMap();
        putStateImage(imageMap, ButtonState.NORMAL, gwDef.normalSingleImage);
        putStateImage(imageMap, ButtonState.PRESSED, gwDef.pressedSingleImage);
        putStateImage(imageMap, ButtonState.SELECTED, gwDef.disabledSingleImage);
        putStateImage(imageMap, ButtonState.ROLLOVER, gwDef.rolloverSingleImage);
        return imageMap;
    }

    private void putStateImage(Map imageMap, ButtonState state, BufferedImage image) {
        if (image != null) {
            ImageElement model = layout.toModelImage(image);
            imageMap.put(state, model);
        }
    }

    /**
     * Lays out the caption once per state, rewriting widget's colour and outline between layouts.
     * Normal uses widget as received. Pressed, rollover and, when requested, disabled each set
     * both fields, falling back to gwDef.caption's values when the state-specific colour is null.
     * Because fallbacks read gwDef.caption and not widget, a colour written for one state never
     * carries into the next.
     */
    private Map createStateGraphics(
            final SplitImageButtonSkin gwDef,
            String text,
            Rectangle bounds,
            TextWidget widget,
            boolean disabled) {
        TextNode normal = layout.textBlock(bounds, widget, text);
        // Each textBlock call must finish before widget is changed again. The returned nodes are
        // kept as separate states, so reordering these steps would change which colours each state
        // shows.
        widget.color =
            gwDef.captionColorPressed == null ? gwDef.caption.color : gwDef.captionColorPressed;
        widget.outlineColor = gwDef.captionOutlinePressed == null
            ? gwDef.caption.outlineColor
            : gwDef.captionOutlinePressed;
        TextNode pressed = layout.textBlock(bounds, widget, text);
        widget.color = gwDef.captionColorRollover == null ? gwDef.caption.color : gwDef.captionColorRollover;
        widget.outlineColor = gwDef.captionOutlineRollover == null ? gwDef.caption.outlineColor : gwDef.captionOutlineRollover;
        TextNode rollover = layout.textBlock(bounds, widget, text);
        // Without the disabled flag, SELECTED shows the rollover caption.
        TextNode disable = rollover;
        if (disabled) {
            widget.color = gwDef.captionColorDisabled == null ? gwDef.caption.color : gwDef.captionColorDisabled;
            widget.outlineColor = gwDef.captionOutlineDisabled == null ? gwDef.caption.outlineColor : gwDef.captionOutlineDisabled;
            disable = layout.textBlock(bounds, widget, text);
        }
        Map picMap = new HashMap();
        picMap.put(ButtonState.NORMAL, normal);
        picMap.put(ButtonState.PRESSED, pressed);
        picMap.put(ButtonState.ROLLOVER, rollover);
        picMap.put(ButtonState.SELECTED, disable);
        return picMap;
    }

    /**
     * Builds an image check box: selectedPic as the first model box, defaultPic as the second,
     * plus the label text (empty when stringKey is null), placed at the pic-label rectangle.
     */
    public ImageCheckBox createCheckBox(PicLabelLayout gwDef) {

        String text = gwDef.label.stringKey == null ? "" : gwDef.label.stringKey;
        ImageCheckBox checkBox = new ImageCheckBox(layout.toModelBox(gwDef.selectedPic),
                                                      layout.toModelBox(gwDef.defaultPic),
                                                      layout.toModelText(gwDef.label, text));
        // Enabled and unselected are set explicitly, so the box always starts in that state
        // whatever the component's defaults.
        checkBox.setEnabled(true);

        checkBox.setSelected(false);
        Rectangle bounds = GeometryConverter.picLabelRectangle(gwDef);
        checkBox.setBounds(bounds);
        return (ImageCheckBox) applyName(checkBox, gwDef);
    }

    /**
     * The button's disabled image takes the first image slot and its normal image the second, with
     * the label text, at the label-button rectangle.
     */
    public JCheckBox createLabelButton(LabelButtonLoader loader) {
        ImageCheckBox checkBox = new ImageCheckBox(
            layout.toModelImage(loader.button.disabledImage),
            layout.toModelImage(loader.button.normalImage),
            layout.toModelText(loader.label, loader.label.stringKey));
        checkBox.setBounds(GeometryConverter.labelButtonRectangle(loader));
        return (JCheckBox) applyName(checkBox, loader);
    }

    /**
     * Builds an ImageCheckBox from the checkbox's disabled and normal images. Bounds take the
     * definition's position and the label's size only; the check box image's own size is ignored.
     */
    public JCheckBox createLabeledCheckBox(LabeledCheckbox gwDef) {

        ImageCheckBox checkBox = new ImageCheckBox(
            layout.toModelImage(gwDef.checkbox.disabledImage),
            layout.toModelImage(gwDef.checkbox.normalImage),
            layout.toModelText(gwDef.label, gwDef.label.stringKey));
        // The starting (0, 0, 100, 200) is fully overwritten. A definition at (30, 40) with a
        // 150x20 label gets bounds (30, 40, 150, 20).
        Rectangle bounds = new Rectangle(0, 0, 100, 200);
        bounds.setLocation(gwDef.getX(), gwDef.getY());
        bounds.setSize(
                (int) gwDef.label.size.getWidth(),
                (int) gwDef.label.size.getHeight());
        checkBox.setBounds(bounds);
        return (JCheckBox) applyName(checkBox, gwDef);
    }

    /**
     * Same layout as createLabeledCheckBox, but builds a NamedCheckBox that also receives a name
     * and a PersistableListener.
     */
    public NamedCheckBox createCheckBox(
            LabeledCheckbox gwDef,
            String name,
            PersistableListener listener) {
        NamedCheckBox checkBox = new NamedCheckBox(
            layout.toModelImage(gwDef.checkbox.disabledImage),
            layout.toModelImage(gwDef.checkbox.normalImage),
            layout.toModelText(gwDef.label, gwDef.label.stringKey),
            name,
            listener);
        Rectangle bounds = new Rectangle(0, 0, 100, 200);
        bounds.setLocation(gwDef.getX(), gwDef.getY());
        // Width and height come from the label Dimension's double getters and are truncated to
        // int.
        bounds.setSize(
            (int) gwDef.label.size.getWidth(),
            (int) gwDef.label.size.getHeight());
        checkBox.setBounds(bounds);
        return (NamedCheckBox) applyName(checkBox, gwDef);
    }

    /**
     * Adapts a ButtonSkin and a separate text definition into a PicLabelLayout so createCheckBox
     * can build them. The normal image becomes the default picture and the disabled image the
     * selected one, both at the layout's origin.
     */
    public JCheckBox createCheckBoxFromImage(
            ButtonSkin imageDef,
            TextWidget widget) {

        ImageWidget img0 = new ImageWidget();
        ImageWidget img1 = new ImageWidget();

        img0.image = imageDef.normalImage;
        img0.position = new Point(0, 0);

        img1.image = imageDef.disabledImage;
        img1.position = new Point(0, 0);

        TextWidget textWidget = new TextWidget();
        textWidget.stringKey = widget.stringKey;
        // Moves the text into the image's coordinates. An image at (200, 100) with text at (230,
        // 104) puts the text at (30, 4) inside the check box.
        textWidget.position = new Point(
            widget.position.x - imageDef.position.x,
                widget.position.y - imageDef.position.y);
        // Remaining fields are assigned by reference, so size and position-free fields such as
        // textType are the same objects the original definition holds.
        textWidget.size = widget.size;
        textWidget.align = widget.align;
        textWidget.textType = widget.textType;
        textWidget.color = widget.color;
        textWidget.outlineColor = widget.outlineColor;
        textWidget.input = widget.input;
        textWidget.multiline = widget.multiline;
        PicLabelLayout pic = new PicLabelLayout();
        pic.defaultPic = img0;
        pic.selectedPic = img1;
        // The whole check box is placed at the image skin's position.
        pic.position = imageDef.position;
        pic.label = textWidget;
        pic.scale = 1.0f;
        return createCheckBox(pic);
    }

    /**
     * The first argument is handed to PaintedToggleButton first and the second after it; the
     * button is moved to location but keeps the size the constructor gives it.
     */
    private PaintedToggleButton createToggleButton(
            ImageWidget selectedImage,
            ImageWidget defaultImage,
            Point location) {
        PaintedToggleButton toggleButton = new PaintedToggleButton(
            layout.toModelBox(selectedImage),
            layout.toModelBox(defaultImage));
        toggleButton.setLocation(location);
        return toggleButton;
    }

    /**
     * Passes the panel's defaultPic, selectedPic and position to createToggleButton, in that
     * order, and names the result after the panel.
     */
    public JToggleButton createPicSelectorButton(final PicSelectorPanel gwDef) {
        return (JToggleButton) applyName(createToggleButton(
            gwDef.defaultPic,
            gwDef.selectedPic,
            gwDef.position), gwDef);
    }

    /**
     * The combo UI receives the definition and this builder. The config bundles that UI with the
     * item and button skins and the definition's position.
     */
    public ItemComboBox createDropDownCombo(final DropDownPane gwDef) {

        SkinComboBoxUI ui = new SkinComboBoxUI(gwDef, this);
        DefaultComboBoxConfig config = new DefaultComboBoxConfig(
            ui,
            gwDef.dropItem,
            gwDef.dropButton,
            gwDef.getX(),
            gwDef.getY());
        return (ItemComboBox) applyName(new ItemComboBox(config), gwDef);
    }

    /**
     * Like createDropDownCombo, but with an ArrowSkinComboUI that also takes the common vertical
     * scroll-bar definition, and a config with an extra argument of 5.
     */
    public ItemComboBox createTopButtonCombo(
            final TopButtonPanel gwDef,
            ConfigDefinitions configDefs) {

        ArrowSkinComboUI ui = new ArrowSkinComboUI(
            gwDef,
            this,
            configDefs.commonDefs.verticalScrollbar);
        DefaultComboBoxConfig config = new DefaultComboBoxConfig(
            ui,
            gwDef.itemButton,
            gwDef.topButton,
            gwDef.getX(),
            gwDef.getY(),
            5);
        return (ItemComboBox) applyName(new ItemComboBox(config), gwDef);
    }

    /**
     * NamedComboBox variant of createDropDownCombo, carrying a name and a PersistableListener.
     */
    public NamedComboBox createComboBox(
            final DropDownPane gwDef,
            String name,
            PersistableListener listener) {
        SkinComboBoxUI ui = new SkinComboBoxUI(gwDef, this);
        DefaultComboBoxConfig comboBoxConfig = new DefaultComboBoxConfig(
            ui,
            gwDef.dropItem,
            gwDef.dropButton,
            gwDef.getX(),
            gwDef.getY());
        NamedComboBox comboBox = new NamedComboBox(comboBoxConfig, name, listener);
        return (NamedComboBox) applyName(comboBox, gwDef);
    }

    public ImageTextField createTextField(TextWidget widget) {
        // No background image; null is passed as the Image argument.
        return createStyledTextField(widget, (Image) null);
    }

    public JTextField createTextFieldWithImage(
            final TextWidget widget,
            final ImageWidget imageWidget) {
        // Only the image is used from imageWidget; bounds and styling come from widget.
        return createStyledTextField(widget, imageWidget.image);
    }

    /**
     * Applies font, anti-alias flag, text colour and a caret in the same colour to an
     * ImageTextField at the definition's rectangle.
     */
    private ImageTextField createStyledTextField(TextWidget widget, Image image) {
        ImageTextField imageTextField = new ImageTextField(image);
        imageTextField.setBounds(GeometryConverter.toAwtRectangle(widget));
        imageTextField.setFont(widget.textType.font);
        imageTextField.setHighlighted(widget.textType.antiAlias);
        imageTextField.setForeground(widget.color);
        imageTextField.setCaretColor(widget.color);
        // Background comes from the optional backgroundColor entry in the definition's properties.
        // The field's current background is passed to ColorLookup as the fallback.
        imageTextField.setBackground(
            ColorLookup.decodeColor(
                widget.properties,
                "backgroundColor",
                imageTextField.getBackground()));
        return (ImageTextField) applyName(imageTextField, widget);
    }

    /**
     * Same styling as createStyledTextField without the properties-based background; the
     * inputField image goes to the ImagePasswordField constructor.
     */
    public JPasswordField createPasswordField(
            TextWidget widget,
            ImageWidget inputField) {
        ImagePasswordField passwordField =
            new ImagePasswordField(inputField.image);
        passwordField.setBounds(GeometryConverter.toAwtRectangle(widget));
        passwordField.setFont(widget.textType.font);
        passwordField.setHighlighted(widget.textType.antiAlias);
        passwordField.setForeground(widget.color);
        passwordField.setCaretColor(widget.color);
        return (JPasswordField) applyName(passwordField, widget);
    }

    /**
     * Builds a read-only, transparent, unfocusable ChatPane with zero margins at the definition's
     * position and size.
     */
    public JTextPane createTextPane(TextWidget widget) {
        ChatPane textPane = new ChatPane(true);
        textPane.setBounds(
                widget.getX(),
                widget.getY(),
                widget.size.width,
                widget.size.height);
        textPane.setFont(widget.textType.font);
        textPane.setAntialias(widget.textType.antiAlias);
        textPane.setForeground(widget.color);
        textPane.setCaretColor(widget.color);
        textPane.setOpaque(false);
        textPane.setEditable(false);
        textPane.setFocusable(false);
        textPane.setMargin(new Insets(0, 0, 0, 0));
        // Text is set before the alignment step, so the paragraph attributes span all of it.
        textPane.setText(getTextOrEmpty(widget));

        // JTextPane has no horizontal-alignment property, so centring is applied as a paragraph
        // attribute; other alignments keep the document's default.
        if (widget.align == Alignment.CENTER) {
            StyledDocument doc = textPane.getStyledDocument();
            SimpleAttributeSet sas = new SimpleAttributeSet();

            StyleConstants.setAlignment(sas, StyleConstants.ALIGN_CENTER);
            // replace=false merges centre alignment into the existing paragraph attributes instead
            // of replacing them, over the range from 0 to the current length.
            doc.setParagraphAttributes(0, doc.getLength(), sas, false);
        }

        return (JTextPane) applyName(textPane, widget);
    }

    public NamedTextArea createTextArea(TextWidget widget) {
        // A removed definition yields a named placeholder from the factory instead of a text area.
        if (widget.removed) {
            return (NamedTextArea) applyName(getCache().createBuilder(), widget);
        }
        NamedTextArea textArea = new NamedTextArea(
            "Component builder 2: ");
        textArea.setBounds(
                widget.getX(),
                widget.getY(),
                widget.size.width,
                widget.size.height);
        textArea.setFont(widget.textType.font);
        textArea.setHighlighted(widget.textType.antiAlias);
        textArea.setForeground(widget.color);
        textArea.setCaretColor(widget.color);
        // Transparent, with word wrapping: lines break at word boundaries instead of mid-word.
        textArea.setOpaque(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);

        textArea.setText(getTextOrEmpty(widget));
        return (NamedTextArea) applyName(textArea, widget);
    }

    /**
     * Same styling as createTextArea, but with no removed check and no bounds, so callers must
     * place it.
     */
    public NamedTextArea createPlainTextArea(TextWidget widget) {
        NamedTextArea textArea =
            new NamedTextArea("Component builder 2: ");

        textArea.setFont(widget.textType.font);
        textArea.setHighlighted(widget.textType.antiAlias);
        textArea.setForeground(widget.color);
        textArea.setCaretColor(widget.color);
        textArea.setOpaque(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);

        textArea.setText(getTextOrEmpty(widget));
        return (NamedTextArea) applyName(textArea, widget);
    }

    /**
     * Builds on createTextArea, so a removed definition still returns the placeholder. Editing is
     * turned off, and removing the highlighter stops selections being painted.
     */
    public NamedTextArea createReadOnlyTextArea(TextWidget widget) {
        NamedTextArea textArea = createTextArea(widget);
        textArea.setEditable(false);
        textArea.setHighlighter(null);
        return (NamedTextArea) applyName(textArea, widget);
    }

    /**
     * Read-only area from createReadOnlyTextArea with a fresh DefaultCaret that follows document
     * changes.
     */
    public NamedTextArea createAutoScrollTextArea(TextWidget widget) {
        NamedTextArea noninteractiveArea = createReadOnlyTextArea(widget);
        DefaultCaret defaultCaret = new DefaultCaret();
        // ALWAYS_UPDATE moves the caret when the document changes. Appended text
        // therefore moves the caret and scrolls the view to it.
        defaultCaret.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
        noninteractiveArea.setCaret(defaultCaret);
        return noninteractiveArea;
    }

    /**
     * Read-only counterpart of createPlainTextArea: no bounds and no removed check.
     */
    public NamedTextArea createNonEditableTextArea(TextWidget widget) {
        NamedTextArea textArea = createPlainTextArea(widget);
        textArea.setEditable(false);
        textArea.setHighlighter(null);
        return (NamedTextArea) applyName(textArea, widget);
    }

    /**
     * Bounds, preferred size and maximum size are set to the same rectangle, so layout managers
     * that honour these hints keep the button at that size.
     */
    private JButton createImageButton(
            ImageElement defaultImage,
            ImageElement pressedImage,
            ImageElement rolloverImage,
            Rectangle bounds) {
        JButton button = new SkinnedToggleButton(
            defaultImage,
            pressedImage,
            rolloverImage);
        button.setBounds(bounds);
        button.setPreferredSize(bounds.getSize());
        button.setMaximumSize(bounds.getSize());
        return button;
    }

    /**
     * Button size is taken only from the normal image; the position is truncated from the
     * definition's coordinates to int.
     */
    public JButton createImageButtonFrom(final ButtonSkin gwDef) {
        return (JButton) applyName(createImageButton(
            layout.toModelImage(gwDef.normalImage),
            layout.toModelImage(gwDef.pressedImage),
            layout.toModelImage(gwDef.rolloverImage),
            new Rectangle(
                (int) gwDef.position.getX(),
                (int) gwDef.position.getY(),
                gwDef.normalImage.getWidth(null),
                gwDef.normalImage.getHeight(null))), gwDef);
    }

    public JButton createImageButtonFromImage(final ImageWidget gwDef) {
        // One image serves all three states. It is converted with its position reset to (0, 0) so
        // it paints from the button's corner, while the button itself sits at the widget's
        // position.
        ImageElement defaultImage = layout.toModelBox(gwDef).withPosition(new Point2(0.0F, 0.0F));
        int x = gwDef.getX();
        int y = gwDef.getY();
        int w = gwDef.image.getWidth(null);
        int h = gwDef.image.getHeight(null);
        return (JButton) applyName(createImageButton(defaultImage, defaultImage, defaultImage, new Rectangle(x, y, w, h)), gwDef);
    }

    /**
     * When the caption has a key, the caption is laid out in the measured rectangle moved to the
     * origin and shrunk by the skin's insets. Otherwise the button carries images only. Either way
     * the button's bounds are the measured rectangle at its real location.
     */
    public SkinnedToggleButton createFramedButton(final ButtonSkin gwDef) {

        ImageElement defaultImage =
            layout.toModelImage(gwDef.normalImage);
        ImageElement pressedImage =
            layout.toModelImage(gwDef.pressedImage);
        ImageElement rolloverImage =
            layout.toModelImage(gwDef.rolloverImage);
        SkinnedToggleButton toggleButton;
        if (gwDef.caption.stringKey != null) {
            Rectangle bounds = GeometryConverter.measuredRectangle(gwDef);
            bounds.setLocation(new Point(0, 0));
            // Caption layout only; the button's own bounds below keep the unshrunk measured
            // rectangle.
            Rectangle shrunkBounds = applyBoundsFor(gwDef, bounds);
            toggleButton = new SkinnedToggleButton(
                defaultImage,
                pressedImage,
                rolloverImage,
                layout.textBlock(
                        shrunkBounds,
                    gwDef.caption,
                    gwDef.caption.stringKey));
        }
        else {
            toggleButton = new SkinnedToggleButton(
                defaultImage,
                pressedImage,
                rolloverImage);
        }
        toggleButton.setBounds(GeometryConverter.measuredRectangle(gwDef));
        return (SkinnedToggleButton) applyName(toggleButton, gwDef);
    }

    /**
     * Returns the rectangle it was given unchanged when the skin has no insets.
     */
    private Rectangle applyBoundsFor(ButtonSkin gwDef, Rectangle bounds) {
        Insets insets = gwDef.insets;
        if (insets != null) {
            bounds = RectangleUtils.shrinkByInsets(bounds, insets);
        }
        return bounds;
    }

    /**
     * Three-state button built from left-middle-right image triples, with no disabled state.
     */
    public ImageButton createButton(SplitImageButtonSkin imageWidget) {
        TripartiteLayout normalStyle = layout.imageTriple(imageWidget.normalLeft, imageWidget.normalImage, imageWidget.normalRight);
        TripartiteLayout pressedStyle = layout.imageTriple(imageWidget.pressedLeft, imageWidget.pressedImage, imageWidget.pressedRight);

        TripartiteLayout rolloverStyle = layout.imageTriple(imageWidget.rolloverLeft, imageWidget.rolloverImage, imageWidget.rolloverRight);

        // Writes into the definition's caption, so the caption keeps this size for later users of
        // the same definition. The text is laid out across the normal middle image's size.
        imageWidget.caption.size = new Dimension(imageWidget.normalImage.getWidth(null), imageWidget.normalImage.getHeight(null));
        String captionText = imageWidget.caption.stringKey == null ? "" : imageWidget.caption.stringKey;
        TextNode cell = layout.toModelText(imageWidget.caption, captionText);
        ImageButton button = new ImageButton(normalStyle, pressedStyle, rolloverStyle, cell);
        // The skin's insets go to the button as padding; bounds come from the skin's box
        // rectangle.
        button.setPaddingInsets(imageWidget.insets);
        button.setBounds(GeometryConverter.boxRectangle(imageWidget));
        return (ImageButton) applyName(button, imageWidget);
    }

    /**
     * Assembles a SortableTable from a list-header layout. Row height and alternating even/odd
     * colours (each with a dark variant) come from the list background. Cell text colour and font
     * come from the cell layout, and the selected-row style from the selected-cell theme, whose
     * background image goes to the constructor.
     */
    public JTable buildTable(
            Rectangle tableBounds,
            ListHeaderLayout listLayout,
            String[] columnNames,
            int[] prefWidths,
            boolean sortable,
            StringTableModel model,
            ConfigDefinitions defs,
            GameModel gameController) {
        Assert.notNull(model);
        SortableTable table = new SortableTable(listLayout.selectedCell.background.image);
        table.setSortable(sortable);
        TableWidget tableElement = listLayout.listBackground;
        table.setRowHeight(tableElement.rowHeight);
        table.setBounds(tableBounds);
        TextLayout2 cell = listLayout.cell;
        ColorTheme theme = listLayout.selectedCell;
        table.setEvenRowStyle(
            tableElement.rowColor1,
            tableElement.darkRowColor1,
            cell.text.color,
            layout.toModelFont(
                cell.text.textType));
        table.setOddRowStyle(
            tableElement.rowColor2,
            tableElement.darkRowColor2,
            cell.text.color,
            layout.toModelFont(
                cell.text.textType));
        table.setSelectedRowStyle(
            theme.text.color, layout.toModelFont(listLayout.selectedCell.text.textType));

        // Column names go into the model before it is installed; the loop below then sizes every
        // column in the table's column model.
        model.setColumnNames(
            columnNames);
        table.setModel(model);
        // prefWidths needs at least as many entries as the table has columns, or the loop throws
        // ArrayIndexOutOfBoundsException; extra entries are ignored.
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(prefWidths[i]);
        }
        // Render all cells by this renderer.
        TextCellRenderer tcr = new TextCellRenderer(gameController);
        table.setDefaultRenderer(Object.class, tcr);

        // The ascending-sort image is passed for both image arguments of the header renderer.
        BufferedImage headerImage =
            defs.lobbyDefs.gameList.sortAscending.image;
        table.getTableHeader()
            .setDefaultRenderer(
                    new IconCellRenderer2(
                    headerImage,
                    headerImage,
                    listLayout.headerButton,
                    listLayout.headerTextField));
        return table;
    }

    /**
     * Formats each Message to a string in order, so column names and widths still match by index,
     * then delegates to buildTable.
     */
    public JTable createTableFromColumns(
            Rectangle bounds,
            ListHeaderLayout headerLayout,
            Message[] columnNames,
            int[] widths,
            boolean sortable,
            StringTableModel model,
            ConfigDefinitions defs,
            GameModel gameController) {
        String[] columns = new String[columnNames.length];
        for (int i = 0; i < columnNames.length; i++) {
            columns[i] = columnNames[i].format();
        }
        return buildTable(
            bounds,
            headerLayout,
            columns,
            widths,
            sortable,
            model,
            defs,
            gameController);
    }

    /**
     * The pane takes the view component's current bounds and background, with no corner and the
     * vertical bar always shown.
     */
    public JScrollPane createScrollPane(
            Component component,
            TopViewLayout scrollBar) {
        return buildScrollPane(
            component.getBounds(),
            component,
            component.getBackground(),
            scrollBar,
            null,
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

    }

    /**
     * Explicit bounds and a black background; the view's own bounds are not used.
     */
    public JScrollPane createBoundedScrollPane(
            Rectangle bounds,
            Component component,
            TopViewLayout scrollBar) {
        return buildScrollPane(
            bounds,
            component,
            Color.BLACK,
            scrollBar,
            null,
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

    }

    /**
     * Like createBoundedScrollPane, plus a button built from corner in the upper-right corner.
     */
    public JScrollPane createScrollPaneWithCorner(
            Rectangle bounds,
            Component component,
            TopViewLayout scrollBar,
            SplitImageButtonSkin corner) {
        return buildScrollPane(
            bounds,
            component,
            Color.BLACK,
            scrollBar,
            corner,
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    }

    /**
     * Caller chooses the vertical scroll-bar policy; bounds and background come from the view
     * component.
     */
    public JScrollPane createScrollPaneWithHeight(
            Component viewComp,
            TopViewLayout scrollBar,
            int scrollBarPolicy) {
        return buildScrollPane(
            viewComp.getBounds(),
            viewComp,
            viewComp.getBackground(),
            scrollBar,
            null,
            scrollBarPolicy);
    }

    /**
     * Replaces the pane's vertical scroll bar with an ImageScrollBar built from the skin's
     * three-part track, drag knob, bar fill image and image arrow buttons. It removes the border
     * and never shows a horizontal bar. scrollBarPolicy is unboxed when applied, so null throws
     * NullPointerException.
     */
    public JScrollPane buildScrollPane(
            Rectangle bounds,
            Component viewComp,
            Color background,
            TopViewLayout scrollBar,
            SplitImageButtonSkin corner,
            Integer scrollBarPolicy) {
        ImageElement knob = layout.toModelBox(scrollBar.drag);
        LinearLayout bgImage = layout.toModelTriple(
            scrollBar.top,
            scrollBar.middle,
            scrollBar.bottom);
        ImageArrowButton topArrow = new ImageArrowButton(
            SwingConstants.NORTH,
            scrollBar.upButton.normalImage,
            scrollBar.upButton.pressedImage);

        ImageArrowButton bottomArrow = new ImageArrowButton(
            SwingConstants.SOUTH,
            scrollBar.downButton.normalImage,
            scrollBar.downButton.pressedImage);
        BufferedImage fillImage = scrollBar.bar.image;
        JScrollPane scrollPane =
                new JScrollPane(viewComp);
        scrollPane.setVerticalScrollBar(
            new ImageScrollBar(
                bgImage,
                knob,
                fillImage,
                topArrow,
                bottomArrow));
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setBounds(bounds);
        // The background goes on both the viewport and the pane, and the pane is then marked
        // non-opaque.
        scrollPane.getViewport().setBackground(background);
        scrollPane.setBackground(background);
        scrollPane.setOpaque(false);
        if (corner != null) {
            // Corner width comes from the scroll bar's bottom image so it matches the bar, and
            // height from the corner skin's normal image.
            int cornerWidth = scrollBar.bottom.image.getWidth(null);
            int cornerHeight = corner.normalImage.getHeight(null);
            SplitImageButtonSkin cornerBox = ElementCopier.copyBox(corner);
            // The caption key on the copyBox result is emptied, so createButton builds an
            // image-only corner button with an empty text cell.
            cornerBox.caption.stringKey = "";
            JButton cornerButton = createButton(cornerBox);
            // Replaces the box bounds set by createButton so the button starts at the corner's own
            // origin.
            cornerButton.setBounds(0, 0, cornerWidth, cornerHeight);
            scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, cornerButton);
        }
        scrollPane.setVerticalScrollBarPolicy(scrollBarPolicy);
        scrollPane.setHorizontalScrollBarPolicy(
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        return (JScrollPane) applyName(scrollPane, scrollBar);
    }

    public JList createList(
            Rectangle bounds,
            ChatCellRenderer renderer,
            Color background) {
        // Disabled, so the list shows items through the given renderer but does not respond to
        // user selection; no name is applied.
        JList list = new BackgroundList();
        list.setBounds(bounds);
        list.setVisible(true);
        list.setEnabled(false);
        list.setCellRenderer(renderer);
        list.setBackground(background);
        return list;
    }

    public JPanel createTranslucentPanel(
            Rectangle bounds,
            Color background,
            float alpha) {
        // Background colour and alpha go to TransparentPanel; the layout manager is left
        // unchanged.
        TransparentPanel panel = new TransparentPanel(background, alpha);
        panel.setBounds(bounds);
        return panel;
    }

    public JPanel createPanel(Rectangle bounds) {
        // A plain JPanel keeps its default layout manager, unlike the image panels below, which
        // use absolute layout.
        JPanel panel = new JPanel();
        panel.setBounds(bounds);
        return panel;
    }

    public ImagePanel createImagePanel(Image image, Rectangle bounds) {
        // No definition is given, so no name is applied.
        return createImagePanelWithListener(image, bounds, null);
    }

    public ImagePanel createImagePanelWithListener(
            Image image,
            Rectangle bounds,
            BaseWidget gwDef) {
        ImagePanel panel = new ImagePanel(image);
        panel.setBounds(bounds);
        // A null layout lets children keep the absolute bounds the builders give them. gwDef may
        // be null, in which case naming is skipped.
        panel.setLayout(null);
        return (ImagePanel) applyName(panel, gwDef);
    }

    public JPanel createTiledPanel(
            Image left,
            Image middle,
            Image right,
            Rectangle bounds,
            BaseWidget gwDef) {
        // Left, middle and right images go to TiledBackgroundPanel, with absolute layout for
        // children.
        TiledBackgroundPanel panel = new TiledBackgroundPanel(left, middle, right);
        panel.setBounds(bounds);
        panel.setLayout(null);
        return (JPanel) applyName(panel, gwDef);
    }

    public JPanel createRepeatingPanel(final OrientedImageWidget gwDef) {
        Rectangle bounds = GeometryConverter.imageRectangleOf(gwDef);
        // Width is the image width times magnitude, and the image is tiled across it. A 16-pixel
        // image with magnitude 10 gives a 160-pixel-wide panel of the image's height.
        Rectangle panelBounds = new Rectangle(
            bounds.x,
            bounds.y,
            bounds.width * gwDef.magnitude,
            bounds.height);
        ImagePanel panel = new ImagePanel(layout.toModelImage(gwDef.image));
        panel.setMode(ImagePanel.MODE_TILE);
        panel.setBounds(panelBounds);
        return (JPanel) applyName(panel, gwDef);
    }

    public ProgressCirclePanel createBlankPanel(Rectangle bounds) {
        // No colours are passed, unlike createGradientPanel.
        ProgressCirclePanel progressCirclePanel = new ProgressCirclePanel();
        progressCirclePanel.setBounds(bounds);
        return progressCirclePanel;
    }

    public ProgressCirclePanel createGradientPanel(
            Rectangle bounds,
            Color topColor,
            Color bottomColor) {
        // The two colours go to ProgressCirclePanel in top-then-bottom order; no name is applied.
        ProgressCirclePanel progressCirclePanel = new ProgressCirclePanel(
            topColor,
            bottomColor);
        progressCirclePanel.setBounds(bounds);
        return progressCirclePanel;
    }

    /**
     * Starts from createFramedButton with the panel's button skin. It adds an overlay image chosen
     * by ImageResolver from the panel and style, binds the style's key to a click on this button,
     * and attaches the shared mouse listener.
     */
    public SkinnedToggleButton createLinkButton(
            ShortcutButtonsPanel widget,
            ButtonStyle config) {
        SkinnedToggleButton button = createFramedButton(widget.button);
        button.setOverlay(
            layout.toModelBox(ImageResolver.resolve(widget, config)));
        bindKeyActionWrapped(
            button,
            config,
            new ButtonClickAction(this, button));
        addMouseHandler(button);
        return (SkinnedToggleButton) applyName(button, widget);
    }

    /**
     * Same steps as createLinkButton, for a ShortcutButtonLayout.
     */
    public SkinnedToggleButton createShortcutLayoutButton(
            ShortcutButtonLayout widget,
            ButtonStyle config) {
        SkinnedToggleButton button = createFramedButton(widget.button);
        button.setOverlay(
            layout.toModelBox(ImageResolver.resolve(widget, config)));
        bindKeyActionWrapped(
            button,
            config,
            new ButtonClickAction(this, button));
        addMouseHandler(button);
        return (SkinnedToggleButton) applyName(button, widget);
    }

    /**
     * Main text is laid out over the whole normal image. When shrinkMajor is true, it moves up 8
     * pixels and a subtext line is added below it at 12 points. Unlike createLinkButton, the name
     * comes from the button skin, not the panel.
     */
    public SkinnedToggleButton createLinkButtonWithSubtext(
            ShortcutButtonsPanel widget,
            String text,
            String subtext,
            ButtonStyle config,
            boolean shrinkMajor) {

        ButtonSkin gwDef = widget.button;
        int bw = gwDef.normalImage.getWidth(null);
        int bh = gwDef.normalImage.getHeight(null);
        // The shift is applied only when a subtext line is shown; otherwise the main text stays
        // where the caption puts it.
        int yShift = shrinkMajor ? 8 : 0;
        TextWidget textElement = gwDef.caption;
        // deriveFont(float) keeps the caption font's family and style and changes only the size,
        // to 12.
        Font mainFont = textElement.textType.font.deriveFont(12.0f);
        TextWidget textWidget = ElementCopier.copyElement(textElement);
        textWidget.size = new Dimension(bw, bh);
        // Moves the main text up by the shift on the copyElement result, not on the skin's
        // caption.
        textWidget.position.y -= yShift;

        TextNode mainCell = layout.toModelText(textWidget, text);

        TextNode subCell = null;
        if (shrinkMajor) {
            // Subtext box starts 16 below the caption's y and is 16 high. With a caption at y 20
            // and a 100x40 image, the main box is at y 12 sized 100x40 and the subtext box at y 36
            // sized 100x16.
            int extraHeight = yShift * 2;
            TextWidget cellDef = ElementCopier.copyElement(textElement);
            cellDef.position.y += extraHeight;
            cellDef.size = new Dimension(bw, extraHeight);
            cellDef.textType = new TextType(
                mainFont,
                textElement.textType.antiAlias);

            subCell = layout.toModelText(cellDef,
                    subtext);
        }
        ImageElement defaultImage =
            layout.toModelImage(gwDef.normalImage);
        ImageElement pressedImage =
            layout.toModelImage(gwDef.pressedImage);
        ImageElement rolloverImage =
            layout.toModelImage(gwDef.rolloverImage);
        ImageElement overlayImage = layout.toModelBox(ImageResolver.resolve(
            widget,
            config));
        SkinnedToggleButton button = new SkinnedToggleButton(
            defaultImage,
            pressedImage,
            rolloverImage,
            mainCell,
            subCell,
            overlayImage);
        // Bounds come from the skin's measured rectangle, as in createFramedButton.
        button.setBounds(GeometryConverter.measuredRectangle(gwDef));
        bindKeyActionWrapped(
            button,
            config,
            new ButtonClickAction(this, button));
        addMouseHandler(button);
        return (SkinnedToggleButton) applyName(button, gwDef);
    }

    /**
     * Uses the style's key string both as the KeyStroke description and as the action-map key, so
     * pressing it anywhere in the focused window runs action. KeyStroke.getKeyStroke returns null
     * for a string it cannot parse.
     */
    public void bindKeyAction(
            JComponent button,
            ButtonStyle config,
            AbstractAction action) {
        button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(config.getKey()),
                                                        config.getKey());

        button.getActionMap().put(config.getKey(), action);
    }

    /**
     * Wraps action in a ClickTrackingAction tied to this builder before binding it; all three
     * shortcut-button builders use this form.
     */
    public void bindKeyActionWrapped(
            JComponent button,
            ButtonStyle config,
            AbstractAction action) {
        bindKeyAction(
            button,
            config,
            new ClickTrackingAction(this, action));
    }

    /**
     * Adds the one shared listener; calling this twice on the same component registers the
     * listener twice.
     */
    public void addMouseHandler(JComponent button) {
        button.addMouseListener(mouseHandler);
    }

    /**
     * Passes the knob image, the bar skin and the definition itself, which supplies the offset and
     * the name.
     */
    public JSlider createSlider(SliderSkin widget) {
        return createSliderWithImage(
            widget.sliderButton.image,
            widget.sliderBar,
            widget);
    }

    /**
     * Same as the SliderSkin overload for a SliderLayout definition.
     */
    public JSlider createSlider(SliderLayout widget) {
        return createSliderWithImage(
            widget.sliderButton.image,
            widget.sliderBar,
            widget);
    }

    private ImageSlider createSliderWithImage(
            BufferedImage sliderButton,
            SplitImageButtonSkin imageWidget,
            BaseWidget widget) {
        ImageElement knob = layout.toModelImage(sliderButton);
        // The bar's box rectangle is moved by OffsetUtils according to the slider definition.
        Rectangle bounds = OffsetUtils.translateRectangle(
                GeometryConverter.boxRectangle(imageWidget), widget);
        ImageSlider slider = new ImageSlider(JSlider.HORIZONTAL, knob);
        slider.setBounds(bounds);
        slider.setOpaque(false);
        // Track and ticks are not painted, leaving the drawing to ImageSlider with its knob image.
        slider.setPaintTrack(false);
        slider.setPaintTicks(false);
        return (ImageSlider) applyName(slider, widget);
    }

    public NullComponentFactory getCache() {
        return cache;
    }

    /**
     * fillColor becomes the bar's background and borderColor its foreground, and the border is not
     * painted; no name is applied.
     */
    public JProgressBar createProgressBar(
            DefaultShapeWidget widget,
            int min,
            int max,
            Color fillColor,
            Color borderColor) {
        JProgressBar bar = new JProgressBar(min, max);
        bar.setBounds(
                widget.position.x,
                widget.position.y,
                widget.size.width,
                widget.size.height);
        bar.setBackground(fillColor);
        bar.setForeground(borderColor);
        bar.setBorderPainted(false);
        return bar;
    }

    /**
     * Builds a black, absolutely laid-out panel at the window bounds from the lobby table layout,
     * made of tiled fills, bars and the section background. The settings parameter hides the
     * sound-player field of the same name inside this method.
     */
    public Container createConfigPanel(ConfigDefinitions settings) {
        JPanel panel = new JPanel();
        panel.setLayout(null);
        panel.setBackground(Color.BLACK);

        OrientedImageWidget midFill = settings.lobbyDefs.lobby.midFill;
        ImagePanel midFillPanel =
                new ImagePanel(layout.toModelBox(midFill));
        Rectangle midFillBounds = GeometryConverter.imageRectangle(midFill.image,midFill.position);
        // Forces the left edge to 0 and the width to the full window width, keeping only the y and
        // height from imageRectangle.
        midFillBounds.x = 0;
        midFillBounds.width = LayoutConstants.WINDOW_BOUNDS.width;
        midFillPanel.setMode(ImagePanel.MODE_TILE);
        midFillPanel.setBounds(midFillBounds);

        TableLayout tableLayout = settings.lobbyDefs.lobby;

        ImagePanel topBarPanel = new ImagePanel(layout.toModelBox(tableLayout.topBar));

        Rectangle topBarBounds =
                GeometryConverter.imageRectangle(tableLayout.topBar.image,tableLayout.topBar.position);
        // Width comes straight from the top bar's magnitude, not from a multiple of its image
        // width as in createRepeatingPanel.
        topBarBounds.width = tableLayout.topBar.magnitude;
        topBarPanel.setMode(ImagePanel.MODE_TILE);
        topBarPanel.setBounds(topBarBounds);

        OrientedImageWidget logoPanel = settings.lobbyDefs.lobby.topBar;
        ImagePanel versionPanel = new ImagePanel(layout.toModelImage(logoPanel.image));
        // Reuses the top-bar definition: its image is tiled into a box at fixed x 755, as wide as
        // the image and as tall as the magnitude.
        Rectangle versionBounds = new Rectangle(755, 0, logoPanel.image.getWidth(null), logoPanel.magnitude);

        versionPanel.setMode(ImagePanel.MODE_TILE);
        versionPanel.setBounds(versionBounds);

        ImagePanel milaNiaMidBar = createImageLabelAt(tableLayout.mainBarMid, tableLayout.mainBarMid.position);
        ImagePanel milaNiaLeftBar = createImageLabelAt(tableLayout.mainBarLeft, tableLayout.mainBarLeft.position);

        ImagePanel milaNiaSection = createImageLabelAt(tableLayout.milaNiaPane.background,tableLayout.milaNiaPane.position);

        BottomBarView miniMenu = tableLayout.miniMenu;
        OrientedImageWidget bottomBar = miniMenu.bottomBar;
        Rectangle menuBounds = GeometryConverter.imageRectangleOf(bottomBar);
        // Width is image width times magnitude. A 20-pixel bottom bar with magnitude 40 tiles
        // across 800 pixels.
        Rectangle repeatBounds = new Rectangle(menuBounds.x, menuBounds.y, menuBounds.width * miniMenu.bottomBar.magnitude, menuBounds.height);
        ImagePanel imagePanel = new ImagePanel(layout.toModelImage(bottomBar.image));
        imagePanel.setMode(ImagePanel.MODE_TILE);
        imagePanel.setBounds(repeatBounds);

        panel.setBounds(LayoutConstants.WINDOW_BOUNDS);
        panel.add(versionPanel);
        // Each child is moved to the last z-order index, which Swing paints first. Children added
        // earlier end up above later ones: the version panel is on top and the bottom menu bar at
        // the back.
        panel.setComponentZOrder(versionPanel, panel.getComponentCount() - 1);
        panel.add(milaNiaSection);
        panel.setComponentZOrder(milaNiaSection, panel.getComponentCount() - 1);
        panel.add(milaNiaLeftBar);
        panel.setComponentZOrder(milaNiaLeftBar, panel.getComponentCount() - 1);
        panel.add(milaNiaMidBar);
        panel.setComponentZOrder(milaNiaMidBar, panel.getComponentCount() - 1);
        panel.add(midFillPanel);
        panel.setComponentZOrder(midFillPanel, panel.getComponentCount() - 1);
        panel.add(topBarPanel);
        panel.setComponentZOrder(topBarPanel, panel.getComponentCount() - 1);
        panel.add(imagePanel);
        panel.setComponentZOrder(imagePanel, panel.getComponentCount() - 1);
        panel.setName(tableLayout.uniqueName);
        return panel;
    }

    /**
     * The background panel is as wide as the background image and as tall as its magnitude, tiling
     * the image. The maximize and minimize buttons are each built by createSkinButton from the
     * shared button background with their own arrow.
     */
    public ToggleLayerPanel createToggleLayer(SkinLayout gwDef) {
        OrientedImageWidget background = gwDef.background;
        int width = background.image.getWidth(null);
        int height = background.magnitude;
        Rectangle toggleBounds = new Rectangle(0, 0, width, height);
        Rectangle bgBounds = new Rectangle(
            0,
            0,
            toggleBounds.width,
            toggleBounds.height);
        ImagePanel backgroundPanel = createImagePanel(background.image, bgBounds);
        backgroundPanel.setMode(ImagePanel.MODE_TILE);
        JButton maximizeButton = createSkinButton(gwDef, gwDef.maximizeArrow);
        JButton minimizeButton = createSkinButton(gwDef, gwDef.minimizeArrow);
        return new ToggleLayerPanel(backgroundPanel, maximizeButton, minimizeButton);
    }

    // Draws the arrow vertically centred on the button background and builds a button from the result.
    private JButton createSkinButton(SkinLayout layout, ImageWidget arrowWidget) {
        Image backgroundImage = layout.button.image;
        Image arrowImage = arrowWidget.image;
        int arrowX = arrowWidget.getX();
        int width = backgroundImage.getWidth(null);
        int height = backgroundImage.getHeight(null);
        // Integer division on both halves. A 30-pixel background with an 11-pixel arrow gives 15 -
        // 5 = 10.
        int arrowY = height / 2 - arrowImage.getHeight(null) / 2;
        // ARGB keeps the transparency of both source images in the merged result.
        BufferedImage mergedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics graphics = mergedImage.createGraphics();
        graphics.drawImage(backgroundImage, 0, 0, null);
        graphics.drawImage(arrowImage, arrowX, arrowY, null);
        // Releases the graphics context once both images are drawn, before the merged image is
        // handed on.
        graphics.dispose();
        Point position = new Point(0, arrowY);
        // The merged image is passed for each of the four image arguments, so the button looks the
        // same in every state.
        ButtonSkin map = new ButtonSkin(
            position,
            mergedImage,
            mergedImage,
            mergedImage,
            mergedImage,
            null,
            null);
        return createImageButtonFrom(map);
    }

    /**
     * Bounds come from the image and the given location instead of the definition's own position,
     * and are applied through ImagePanel.applyBounds.
     */
    public ImagePanel createImageLabelAt(final ImageWidget gwDef, Point location) {
        ImagePanel panel = new ImagePanel(layout.toModelBox(gwDef));
        Rectangle bounds = GeometryConverter.imageRectangle(gwDef.image, location);
        panel.applyBounds(bounds);
        return (ImagePanel) applyName(panel, gwDef);
    }

    public MessageProvider getResources() {
        return resources;
    }

    public GeometryConverter getLayout() {
        return layout;
    }

    public SoundPlayer getSettings() {
        return settings;
    }

    /**
     * Returns the same component, so callers can cast and return in one expression. A null widget
     * leaves the component's name as it was.
     */
    private JComponent applyName(JComponent component, BaseWidget widget) {
        if (widget == null) {
            return component;
        }
        component.setName(widget.uniqueName);
        return component;
    }

    /**
     * Takes the tab caption, close button and label button from the first tab panel of the
     * tournament tab layout, and the drop item panel. It passes them with this builder, the scroll
     * view layout, 20 and the row count to TabOverflowPanel.
     */
    public TabOverflowPanel createTabPanel(TableLayout tableLayout, TopViewLayout topView, int rows) {
        TextWidget tabText = tableLayout.tournamentsPane.specificTourTabLayout.tab1Panel.labelButton.caption;
        ButtonSkin fillButton = tableLayout.tournamentsPane.specificTourTabLayout.tab1Panel.closeButton;
        SplitImageButtonSkin scrollButton = tableLayout.tournamentsPane.specificTourTabLayout.tab1Panel.labelButton;
        ItemPanel itemPanel = tableLayout.tournamentsPane.specificTourTabDrop;
        return new TabOverflowPanel(this, tabText, fillButton, scrollButton, itemPanel, topView, 20, rows);
    }
}
