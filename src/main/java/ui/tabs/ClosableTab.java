/*
 * Header component of one tab. It draws the title in a normal or a selected text style, and it
 * shows a close button only when the tab actions are a CloseableTab. Its widths are derived from
 * the requested tab width, the close button image and fixed margins. Pressing the close button
 * goes through TabCloseListener, which first tells the removal listener and then closes the tab.
 * ClosableTabbedPane toggles the highlight, and because the class implements UIResource,
 * JTabbedPane.add places it as a plain child instead of opening a new tab.
 */
package ui.tabs;

import app.gfx.TextNode;
import app.graphics.GeometryConverter;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.TextWidget;
import common.Assert;
import imagebutton.ImageButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.plaf.UIResource;

public class ClosableTab extends JPanel implements UIResource {

    private String title;

    private int width;

    private Component content;

    private BuyInDefaults tabConfig;

    TabRemovalListener removalListener;

    private ImageButton closeButton;

    private TabLabel label;

    private int closeButtonWidth;

    private ActionListener closeListener;

    public ClosableTab(GeometryConverter gfxFactory, String title, int width,
                       Component content, BuyInDefaults tabActions, TextWidget theme,
                       ButtonSkin closeButtonConf, Color selectedTabColor) {

        super(new BorderLayout(0, 0));
        Assert.notNull(gfxFactory);
        Assert.notNull(theme);
        Assert.notNull(tabActions);

        // A closable tab needs a close button configuration; without one the constructor fails at
        // once.
        if (tabActions instanceof CloseableTab) {
            if (closeButtonConf == null) {
                throw new IllegalArgumentException("CloseButtonConf cannot be null if tab is closable");
            }
        }

        this.title = title;
        this.tabConfig = tabActions;
        this.content = content;

        // a tab that is not closable may come without a close button configuration
        this.closeButtonWidth = closeButtonConf != null ? closeButtonConf.normalImage.getWidth(null) : 0;

        setOpaque(false);

        // Worked example for width 200 with a 16-pixel close button: the tab width becomes 181 and
        // the label limit 181 - 18 - 16 = 147. A non-closable tab gets 175 and a label limit of
        // 157.
        this.width = width - 19;

        if (!isClosable()) {
            this.width -= 6;
        }

        int labelLimit = this.width - 18;
        if (isClosable()) {
            labelLimit -= closeButtonWidth;
        }
        TextNode normalLabel = gfxFactory.colouredTextBlock(getBounds(),
                theme, title, theme.color);

        TextNode selectedLabel = gfxFactory.colouredTextBlock(
                getBounds(), theme, title, selectedTabColor);
        // The label gets both styles so it can switch between them on highlight without rebuilding
        // the text.
        label = new TabLabel(normalLabel, selectedLabel, labelLimit);

        // The label sits at the leading edge and the close button, if present, at the trailing
        // edge.
        add(label, BorderLayout.BEFORE_LINE_BEGINS);
        label.setBorder(BorderFactory.createEmptyBorder(0, 0, 3, 3));

        if (isClosable()) {
            closeButton = new ImageButton(closeButtonConf);
            closeListener = new TabCloseListener(this, tabActions);
            closeButton.addActionListener(closeListener);
            add(closeButton, BorderLayout.AFTER_LINE_ENDS);
        }

        setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
    }

    public void setRemovalListener(TabRemovalListener removalListener) {
        this.removalListener = removalListener;
    }

    public boolean isClosable() {
        // Closability is decided only by the type of the tab actions object, never by a flag.
        return tabConfig instanceof CloseableTab;
    }

    public String getTitle() {
        // Returns the label text, taken from the normal style, while toString returns the
        // constructor title.
        return label.getText();
    }

    public int getTabWidth() {
        return width;
    }

    public Component getContent() {
        return content;
    }

    public BuyInDefaults getConfig() {
        return tabConfig;
    }

    public void notifyRemoved() {
        // Runs the tab actions' run() hook. TabSelectionHandler and
        // TabOverflowPanel.showSelectedTab call it when the tab becomes selected.
        tabConfig.run();
    }

    public void highlight() {
        label.setSelected(true);
    }

    public void unhighlight() {
        label.setSelected(false);
    }

    /**
     * Forces closing of this tab
     */
    public void clickClose() {
        if (isClosable() && closeButton != null) {
            // doClick fires TabCloseListener just as a real click would, so removal and close()
            // both take place.
            closeButton.doClick();
        }
    }

    @Override
    public String toString() {
        return title;
    }

    public int getCloseButtonWidth() {
        return closeButtonWidth;
    }

    public int getInnerWidth() {
        int width = getTabWidth();
        if (isClosable()) {
            // Subtracts the close button width less 2: a 181 tab with a 16-pixel button gives 181
            // - 14 = 167.
            width -= getCloseButtonWidth() - 2;
        }
        return width;
    }

}
