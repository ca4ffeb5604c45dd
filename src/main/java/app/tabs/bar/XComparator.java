/*
 * Orders tab buttons left to right by subtracting their x coordinates, so buttons at equal x
 * compare as equal.
 */
package app.tabs.bar;

import app.tabs.buttons.ImageRadioButton;

import java.util.Comparator;

public class XComparator
implements Comparator {
    public int compareByX(ImageRadioButton imageRadioButton, ImageRadioButton imageRadioButton2) {
        return imageRadioButton.getX() - imageRadioButton2.getX();
    }

    @Override
    public int compare(Object object, Object object2) {
        return this.compareByX((ImageRadioButton)object, (ImageRadioButton)object2);
    }
}
