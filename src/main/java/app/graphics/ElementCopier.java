/*
 * Makes field-by-field duplicates of widget descriptions, so a caller can alter a copy without
 * editing the original template.
 */
package app.graphics;

import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;

import java.awt.Point;

public class ElementCopier {

   public static TextWidget copyElement(TextWidget label) {
      // A null string key becomes the empty string in the copy, so later code never sees null
      // here.
      String key = "";
      if (label.stringKey != null) {
         key = label.stringKey;
      }
      // The position gets its own Point, so moving the copy's text never moves the original label.
      return new TextWidget(
            new Point(label.position), 
            key, 
            label.size,
            label.textType,
            label.color,
            label.outlineColor, 
            label.multiline,
            label.align,
            label.input);
   }
   
   public static SplitImageButtonSkin copyBox(SplitImageButtonSkin box) {
      return new SplitImageButtonSkin(
            box.position, 
            box.normalImage, 
            box.pressedImage, 
            box.rolloverImage, 
            box.disabledImage, 
            box.caption, 
            box.insets, 
            box.normalLeft,
            box.normalRight,
            box.pressedLeft,
            box.pressedRight,
            box.rolloverLeft,
            box.rolloverRight,
            box.disabledLeft,
            box.disabledRight);
   }
}
