/*
 * Places the close icon inside overflow list items, to the left of the top button and 2 pixels
 * from the top.
 */
package ui.tabs;

import app.table.item.ItemPanel;
import app.tabs.keys.ButtonSkin;

import imagebutton.ImageButtonSpec;

class OverflowItemLayout implements ImageButtonSpec {

    private final ButtonSkin buttonConfig;
    private final int iconX;
    private int iconHeight;
    private int iconWidth;

    public OverflowItemLayout(ItemPanel layoutConfig, ButtonSkin closeConf) {
        int x = layoutConfig.topButtonEnd.getX();

        iconWidth = closeConf.normalImage.getWidth(null);
        iconHeight = closeConf.normalImage.getHeight(null);

        // Worked example: with the top button ending at x 150, a top button 20 wide and a 12-pixel
        // icon, the icon starts at 150 - 20 - 12 = 118.
        iconX = x - layoutConfig.topButton.normalImage.getWidth(null) - iconWidth;
        buttonConfig = closeConf;
    }

    /**
     * Width and height are the close button's normal image size, read once in the constructor.
     */
    public int getWidth() {
        return iconWidth;
    }

    public int getHeight() {
        return iconHeight;
    }

    public ButtonSkin getImage() {
        return buttonConfig;
    }

    public int getX() {
        return iconX;
    }

    public int getY() {
        return 2;
    }

}
