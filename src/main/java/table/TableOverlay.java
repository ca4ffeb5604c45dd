/*
 * Swing panel over the table holding the rake label, two image buttons built from the crm1 and
 * crm2 entries, a tile button, the total-pot title and amount labels, and the hand-ranking pane.
 * initComponents must run before any setter or setZoom, since it creates every component and
 * stores the layout used for positioning. Rake and pot setters change their labels at once, while
 * hand-row setters wrap a task in RunOnceTask and queue it on the runner's DEFAULT job. setZoom
 * resizes the panel and re-places each child from small-table, anchor and large-table values.
 * Button clicks reach the action handler as string keys.
 */
package table;

import app.animation.Animation;
import app.animation.AnimationRunner;
import app.animation.Job;
import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.frame.TransitionMath;
import app.graphics.LayoutConstants;
import app.graphics.OffsetUtils;
import app.graphics.VisibilityUtils;
import app.menu.model.TableLayout;
import app.skin.highlow.HighLowSkin;
import lingo.TranslationKey;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

public class TableOverlay
    extends BasePanel
    implements ActionListener
{

    private ActionHandler controller;
    private JLabel rakeLabel;
    private JButton sportsBookButton;
    private JButton otherGamesButton;
    private JLabel totalPotLabel;
    private JLabel totalPotAmountLabel;
    /**
     * Package-private so the queued hand tasks can reach it.
     */
    HandRankPane handPane;
    private TableLayout seatLayout;
    private JButton tileButton;
    private AnimationRunner dispatcher;

    public TableOverlay(ActionHandler controller, ComponentBuilder builder, AnimationRunner dispatcher) {
        super(false, builder, new DefaultButtonFactory());
        this.controller = controller;
        this.dispatcher = dispatcher;
    }

    public void initComponents(TableLayout layout)
    {
        // Starts at the unzoomed window bounds; setZoom later replaces them.
        setBounds(LayoutConstants.WINDOW_BOUNDS_ALT);
        seatLayout = layout;
        rakeLabel = getComponentBuilder().createBoxLabel(layout.rake);
        rakeLabel.setVisible(false);
        add(rakeLabel);

        sportsBookButton = getComponentBuilder().createImageButtonFrom(layout.crm1);
        sportsBookButton.addActionListener(this);
        // These buttons take their visibility from the layout entry; no setter changes it later.
        VisibilityUtils.applyVisibility(sportsBookButton, layout.crm1);
        add(sportsBookButton);

        otherGamesButton = getComponentBuilder().createImageButtonFrom(layout.crm2);
        otherGamesButton.addActionListener(this);
        VisibilityUtils.applyVisibility(otherGamesButton, layout.crm2);
        add(otherGamesButton);

        totalPotLabel = getComponentBuilder().createBoxLabel(layout.totalPot);
        totalPotLabel.setVisible(false);
        // The total-pot title is fixed text; only totalPotAmountLabel beside it changes.
        totalPotLabel.setText(translate(TranslationKey.POTNAME_TOTALPOT).format());
        add(totalPotLabel);

        // Placed by totalPotAmount; setTotalPotText fills it with the pot amount.
        totalPotAmountLabel = getComponentBuilder().createBoxLabel(layout.totalPotAmount);
        totalPotAmountLabel.setVisible(false);
        add(totalPotAmountLabel);

        HighLowSkin skin = layout.userInterface.handEvaluation;

        handPane = new HandRankPane(layout, getComponentBuilder());
        // The pane does not place itself on construction, so this offset from DEALER_ORIGIN by the
        // high-label skin holds until its first text, row or scale change.
        handPane.setLocation(OffsetUtils.translatePoint(LayoutConstants.DEALER_ORIGIN, skin.highLabel));
        // Stays hidden until a visible row and the enabled flag make HandRankPane show it.
        handPane.setVisible(false);
        add( handPane);

        tileButton = getComponentBuilder().createImageButtonFrom(layout.tile);
        tileButton.addActionListener(this);
        add(tileButton);
    }

    public void setRakeText(String rake)
    {
        rakeLabel.setText(rake);
    }

    public void setRakeVisible(boolean visible)
    {
        rakeLabel.setVisible(visible);
    }

    public void setTotalPotText(String pot)
    {
        totalPotAmountLabel.setText(pot);
    }

    /**
     * Title and amount always share visibility.
     */
    public void setTotalPotVisible(boolean visible)
    {
        totalPotAmountLabel.setVisible(visible);
        totalPotLabel.setVisible(visible);
    }

    /**
     * Gates the whole hand pane without changing the visibility of its rows.
     */
    public void setHandPaneShown(boolean shown) {
        handPane.setHandEnabled(shown);
    }

    /**
     * The text is not set here: it changes only when the runner plays this queued one-shot
     * animation, which is why the hand pane is reached through tasks.
     */
    public void setTopRowTexts(String title, String value)
    {
        dispatch( new RunOnceTask( new RakeTextTask(this, title, value)));
    }

    public void setBottomRowTexts(String title, String value)
    {
        dispatch(new RunOnceTask(new PotTextTask(this, title, value)));
    }

    public void setTopRowVisible(boolean visible)
    {
        dispatch(new RunOnceTask(new HandVisibleTask(this, visible)));
    }

    public void setBottomRowVisible(boolean visible)
    {
        dispatch(new RunOnceTask( new PotVisibleTask(this, visible)));
    }

    public void setTileVisible(boolean visible)
    {
        tileButton.setVisible(visible);
    }

    private void dispatch(Animation animation)
    {
        dispatcher.playInQueue(Job.DEFAULT, animation);
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        Object source = actionEvent.getSource();
        // Sources other than the three buttons are ignored.
        if(source.equals(sportsBookButton)) {
            controller.onAction("SPORT_BOOK_BUTTON");
        } else if(source.equals(otherGamesButton)) {
            controller.onAction("OTHER_GAMES_BUTTON");
        } else if(source.equals(tileButton)) {
            controller.onAction("TILE_BUTTON");
        }
    }

    public void setZoom(double zoom) {
        // The panel size is set first, then each child; no child update reads another child's
        // bounds, so their order does not matter.
        super.setZoom(zoom);
        resize(zoom);
        positionRakeLabel(zoom);
        scaleTileButton(zoom);
        scaleSportsBookButton(zoom);
        scaleOtherGamesButton(zoom);
        positionPotLabel(zoom);
        positionTotalPotAmountLabel(zoom);
        scaleHandPane(zoom);
    }

    private void scaleHandPane(double zoom) {
        handPane.setScale(zoom);
    }

    private void positionTotalPotAmountLabel(double zoom) {
        Point anchor = seatLayout.totalPotAmount.position;
        Point small = seatLayout.smallTable.totalPotAmount.position;
        Point large = seatLayout.largeTable.totalPotAmount.position;
        // Only the location changes; the label keeps the size its builder gave it.
        Point point = TransitionMath.interpolatePoint(small, anchor, large, zoom);
        totalPotAmountLabel.setLocation(point);
    }

    private void positionPotLabel(double zoom) {
        Point anchor = seatLayout.totalPot.position;
        Point small = seatLayout.smallTable.totalPot.position;
        Point large = seatLayout.largeTable.totalPot.position;
        Point point = TransitionMath.interpolatePoint(small, anchor, large, zoom);
        totalPotLabel.setLocation(point);
    }

    private void scaleOtherGamesButton(double zoom) {
        Point anchor = seatLayout.crm2.position;
        Point small = seatLayout.smallTable.crmTwo.position;
        Point large = seatLayout.largeTable.crm2.position;
        Point location = TransitionMath.interpolatePoint(small, anchor, large, zoom);
        double anchorScale = seatLayout.crm2.scale;
        double smallScale = seatLayout.smallTable.crmTwo.scale;
        double largeScale = seatLayout.largeTable.crm2.scale;
        // Location and scale are interpolated alike, and the size is the normal image size times
        // that scale. For example, a 100x40 image at scale 1.5 gets bounds of 150x60, with the
        // cast truncating any fraction.
        double scale = TransitionMath.interpolate(smallScale, anchorScale, largeScale, zoom);
        int width = (int) (seatLayout.crm2.normalImage.getWidth(null) * scale);
        int height = (int) (seatLayout.crm2.normalImage.getHeight(null) * scale);
        Dimension size = new Dimension(width, height);
        otherGamesButton.setBounds(new Rectangle(location, size));
    }

    private void scaleSportsBookButton(double zoom) {
        Point anchor = seatLayout.crm1.position;
        Point small = seatLayout.smallTable.crmOne.position;
        Point large = seatLayout.largeTable.crm1.position;
        Point location = TransitionMath.interpolatePoint(small, anchor, large, zoom);
        double anchorScale = seatLayout.crm1.scale;
        double smallScale = seatLayout.smallTable.crmOne.scale;
        double largeScale = seatLayout.largeTable.crm1.scale;
        double scale = TransitionMath.interpolate(smallScale, anchorScale, largeScale, zoom);
        int width = (int) (seatLayout.crm1.normalImage.getWidth(null) * scale);
        int height = (int) (seatLayout.crm1.normalImage.getHeight(null) * scale);
        Dimension size = new Dimension(width, height);
        sportsBookButton.setBounds(new Rectangle(location, size));
    }

    private void scaleTileButton(double zoom) {
        // The tile has no large-table entry. Its large position is the anchor with x multiplied by
        // crm1's large-table scale, and that same factor serves as its large scale, so anchor
        // (200, 50) with factor 1.5 gives (300, 50).
        double xScale = seatLayout.largeTable.crm1.scale;
        Point anchor = seatLayout.tile.position;
        Point small = seatLayout.smallTable.tile.position;
        Point large = new Point((int) (anchor.x * xScale), anchor.y);
        Point location = TransitionMath.interpolatePoint(small, anchor, large, zoom);
        double anchorScale = seatLayout.tile.scale;
        double smallScale = seatLayout.smallTable.tile.scale;
        double largeScale = xScale;
        double scale = TransitionMath.interpolate(smallScale, anchorScale, largeScale, zoom);
        int width = (int) (seatLayout.tile.normalImage.getWidth(null) * scale);
        int height = (int) (seatLayout.tile.normalImage.getHeight(null) * scale);
        Dimension size = new Dimension(width, height);
        tileButton.setBounds(new Rectangle(location, size));
    }

    private void positionRakeLabel(double zoom) {
        Point anchor = seatLayout.rake.position;
        Point small = seatLayout.smallTable.rake.position;
        Point large = seatLayout.largeTable.rake.position;
        Point point = TransitionMath.interpolatePoint(small, anchor, large, zoom);
        rakeLabel.setLocation(point);
    }

    private void resize(double zoom) {
        // The panel size is the window bounds times zoom, truncated, placed at the origin; for
        // example, 800x600 at zoom 1.25 gives 1000x750.
        int width = (int) (LayoutConstants.WINDOW_BOUNDS_ALT.width * zoom);
        int height = (int) (LayoutConstants.WINDOW_BOUNDS_ALT.height * zoom);
        setBounds(0, 0, width, height);
    }
}
