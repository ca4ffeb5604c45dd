/*
 * Shifts points, rectangles and Swing components by the summed positions of a chain of widgets.
 * This turns a position relative to nested widgets into an outer one.
 */
package app.graphics;

import app.tabs.keys.BaseWidget;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;

public class OffsetUtils {

   public static Point translatePoint(Point p, BaseWidget... labels) {
      // Works on a copy, so the caller's Point is unchanged; p(1,1) with widgets at (10,0) and
      // (5,5) gives (16,6).
      p = new Point(p);
      for (BaseWidget label: labels) {
         p.translate(label.position.x, label.position.y);   
      }
      return p;
   }

   public static Rectangle translateRectangle(Rectangle r, BaseWidget... labels) {
      r = new Rectangle(r);
      Point p = translatePoint(new Point(0, 0), labels);
      // Only the location moves; width and height stay as given.
      r.translate(p.x, p.y);
      return r;
   }

   public static void moveComponent(JComponent component, BaseWidget... labels) {
      component.setLocation(translatePoint(component.getLocation(), labels));
   }
}
