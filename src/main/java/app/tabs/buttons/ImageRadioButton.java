package app.tabs.buttons;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JToggleButton;

import app.gfx.ImageElement;
import app.gfx.Rect;
import app.gfx.TextNode;
import app.gfx.TextRenderer;
import app.layout2.TripartiteLayout;
import handlers.ChangeHandler;

/**
 * Tab-like toggle button painted from skin images, one set per ButtonState: a three-part face
 * stretched over the button, an optional single image and a caption; a second text (the cell) may
 * be drawn on top. While selected, rollover is off (see RolloverToggleModel). The handler is the
 * command a tab bar runs when the button is chosen.
 */
public class ImageRadioButton extends JToggleButton {

    /** Whether the skin has a rollover look; restored by RolloverToggleModel on deselect. */
    boolean hasRollover;

    private final Map faces;
    private final Map images;
    private final Map captions;
    private final TextNode cell;
    private ChangeHandler handler;

    /**
     * An empty button with no images or texts; subclasses paint themselves.
     */
    public ImageRadioButton() {
        this(new HashMap(), new HashMap(), new HashMap(), null, false, false);
    }

    /**
     * @param faces    ButtonState to TripartiteLayout
     * @param images   ButtonState to ImageElement; a state may be missing
     * @param captions ButtonState to TextNode
     * @param cell     extra text drawn in every state, or null
     */
    public ImageRadioButton(Map faces, Map images, Map captions, TextNode cell, boolean opaque, boolean focusable) {
        super();
        this.faces = faces;
        this.images = images;
        this.captions = captions;
        this.cell = cell;
        this.hasRollover = faces.containsKey(ButtonState.ROLLOVER) || images.containsKey(ButtonState.ROLLOVER);
        setModel(new RolloverToggleModel(this));
        setBorder(BorderFactory.createEmptyBorder());
        setRolloverEnabled(hasRollover);
        setOpaque(opaque);
        setFocusable(focusable);
    }

    public ChangeHandler getHandler() {
        return handler;
    }

    public void setHandler(ChangeHandler handler) {
        this.handler = handler;
    }

    /**
     * Pressed takes precedence over selected, selected over rollover.
     */
    private ButtonState currentState() {
        final ButtonModel model = getModel();
        if (model.isPressed()) {
            return ButtonState.PRESSED;
        } else if (model.isSelected()) {
            return ButtonState.SELECTED;
        } else if (model.isRollover()) {
            return ButtonState.ROLLOVER;
        }
        return ButtonState.NORMAL;
    }

    /**
     * A state the skin does not define is drawn with the normal entry.
     */
    private Object lookup(Map map, ButtonState state) {
        Object value = map.get(state);
        return value != null ? value : map.get(ButtonState.NORMAL);
    }

    @Override
    protected void paintComponent(final Graphics graphics) {
        if (isOpaque()) {
            graphics.setColor(getBackground());
            graphics.fillRect(0, 0, getWidth(), getHeight());
        }
        final Graphics2D g = (Graphics2D) graphics.create();
        TextRenderer.applyQualityHints(g);
        final ButtonState state = currentState();
        final TripartiteLayout face = (TripartiteLayout) lookup(faces, state);
        if (face != null) {
            final Rect rect = new Rect(0, 0, getWidth(), getHeight());
            ImagePainter.paintComposite(g, this, applyDisabled(face.layoutFirst(rect)),
                    applyDisabled(face.layoutSecond(rect)), applyDisabled(face.layoutThird(rect)));
        }
        final ImageElement image = (ImageElement) lookup(images, state);
        if (image != null) {
            ImagePainter.paintFace(g, this, applyDisabled(image));
        }
        final TextNode caption = (TextNode) lookup(captions, state);
        if (caption != null) {
            TextPainter.paintText(g, applyDisabled(caption));
        }
        if (cell != null) {
            TextPainter.paintText(g, applyDisabled(cell));
        }
        g.dispose();
    }

    /**
     * Disabled images are drawn at 0.8 alpha, as ImageButton does.
     */
    private ImageElement applyDisabled(ImageElement paint) {
        return isEnabled() ? paint : paint.withScale(0.8f);
    }

    /**
     * Disabled text is drawn at 70% opacity, as ImageButton does.
     */
    private TextNode applyDisabled(TextNode text) {
        return isEnabled() ? text : text.withOpacity(0.7f);
    }
}
