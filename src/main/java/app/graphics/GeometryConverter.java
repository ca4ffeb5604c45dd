/*
 * Converts AWT geometry and widget descriptions into the model's own types (points, sizes,
 * rectangles, images, text nodes and styles). Static helpers need no state and mostly build AWT
 * Rectangles from a widget's position and image or size. Instance methods need the sprite factory
 * for image wrapping and slicing, and the font cache for turning a text type into model font
 * metrics. Text conversion runs from a TextWidget through alignment and style mapping into a
 * TextNode.
 */
package app.graphics;

import app.gfx.Bitmap;
import app.gfx.Dimension2;
import app.gfx.ImageElement;
import app.gfx.Point2;
import app.gfx.Rect;
import app.gfx.SpriteFactory;
import app.gfx.Style2;
import app.gfx.TextAlign;
import app.gfx.TextFont;
import app.gfx.TextNode;
import app.layout2.LinearLayout;
import app.layout2.TripartiteLayout;
import app.pic.layout.PicLabelLayout;
import app.tabs.keys.Alignment;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextType;
import app.tabs.keys.TextWidget;
import app.ui.label.LabelButtonLoader;
import common.Assert;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class GeometryConverter {
   /**
    * Created from the Mac flag given to the constructor and used for all image wrapping and
    * slicing.
    */
   private SpriteFactory converter;
   private FontCache context;

   public GeometryConverter(FontCache context, boolean isMac) {
      this.context = context;
      this.converter = new SpriteFactory(isMac);
   }

   public static Point2 toModelPoint(Point p) {
      Assert.notNull(p);
      return new Point2(p.x, p.y);
   }

   /**
    * Returns the widgets' own Point objects, so changing an element of the array moves the widget.
    */
   public static Point[] toModelPoints(List data) {
      Point[] points = new Point[data.size()];
      for (int i = 0; i < points.length; i++) {
         BaseWidget w = (BaseWidget) data.get(i);
         points[i] = w.position;
      }
      return points;
   }

   public static Dimension2 toModelSize(Dimension d) {
      Assert.notNull(d);
      return new Dimension2(d.width, d.height);
   }

   public static Dimension2 imageModelSize(Image i) {
      return new Dimension2(i.getWidth(null), i.getHeight(null));
   }

   public static Rect toModelRect(Point p, Dimension d) {
      return new Rect(toModelPoint(p), toModelSize(d));
   }

   public static Rect rectangleToModel(Rectangle r) {
      return toModelRect(r.getLocation(), r.getSize());
   }

   public static Rectangle toAwtRectangle(TextWidget label) {
      return new Rectangle(label.getX(), label.getY(), (int) label.size.getWidth(), (int) label.size.getHeight());
   }

   public static Rectangle imageRectangle(Image i, Point position) {
      return new Rectangle((int) position.getX(), (int) position.getY(), i.getWidth(null), i.getHeight(null));
   }

   public static Rectangle boxRectangle(SplitImageButtonSkin b) {
      // Width comes from the skin's declared width, while height comes from the normal image
      // alone.
      return new Rectangle(b.position.x, b.position.y, b.width, b.normalImage.getHeight(null));
   }

   public static Rectangle measuredRectangle(ButtonSkin skin) {
      return new Rectangle(skin.position.x, skin.position.y, skin.normalImage.getWidth(null), skin.normalImage.getHeight(null));
   }

   public static Rectangle shapeRectangle(DefaultShapeWidget r) {
      return new Rectangle(r.position.x, r.position.y, (int) r.size.getWidth(), (int) r.size.getHeight());
   }

   public static Rectangle picLabelRectangle(PicLabelLayout pic) {
      // Width and height run from the pic's origin to the label's far edge; a label at (10,5)
      // sized 40x20 gives a 50x25 rectangle.
      return new Rectangle(pic.position.x, pic.position.y, pic.label.position.x + pic.label.size.width, pic.label.position.y + pic.label.size.height);
   }

   public static Rectangle labelButtonRectangle(LabelButtonLoader g) {
      // Same sizing rule as picLabelRectangle: the label offset is added to its size.
      return new Rectangle(g.position.x, g.position.y, g.label.position.x + g.label.size.width, g.label.position.y + g.label.size.height);
   }
   
   public static Rectangle imageRectangleOf(ImageWidget img) {
      return new Rectangle(img.position.x, img.position.y, img.image.getWidth(null), img.image.getHeight(null));
   }

   /**
    * With no arguments the result stays at (Integer.MAX_VALUE, Integer.MAX_VALUE). Points (3,8)
    * and (5,2) give (3,2), since x and y are minimized independently.
    */
   public static Point minPoint(Point... points) {
      int x = Integer.MAX_VALUE;
      int y = Integer.MAX_VALUE;
      for (Point p : points) {
         x = Math.min(x, p.x);
         y = Math.min(y, p.y);
      }
      return new Point(x, y);
   }

   public ImageElement toModelBox(ImageWidget box) {
      Assert.notNull(box);
      // Wraps the image first, then places it at the widget's position.
      return toModelImage(box.image).withPosition(toModelPoint(box.position));
   }

   public ImageElement toModelImage(BufferedImage img) {
      Assert.notNull(img);
      return new ImageElement(converter.wrap(img));
   }

   /**
    * Precondition: slicing must return at least one bitmap, since the result array's type is taken
    * from the first element.
    */
   public ImageElement[] splitImage(BufferedImage img, int h, int v) {
      Assert.notNull(img);
      Bitmap[] bitmaps = converter.slice(img, h, v);

      List els = new ArrayList();
      for (Bitmap bitmap : bitmaps) {
         els.add(new ImageElement(bitmap));
      }
      return (ImageElement[]) els.toArray((ImageElement[]) Array.newInstance(els.get(0).getClass(), els.size()));
   }

   public LinearLayout toModelTriple(ImageWidget left, ImageWidget mid, ImageWidget right) {
      return new LinearLayout(toModelBox(left), toModelBox(mid), toModelBox(right));
   }

   public TripartiteLayout imageTriple(BufferedImage l, BufferedImage m, BufferedImage r) {
      return new TripartiteLayout(toModelImage(l), toModelImage(m), toModelImage(r));
   }

   /**
    * Any alignment not listed below reaches Assert.fail and, if that returns, yields null.
    */
   public static TextAlign toModelAlign(Alignment a) {
      Assert.notNull(a);
      if (a.equals(Alignment.BOTTOM)) return TextAlign.BOTTOM_CENTER;
      if (a.equals(Alignment.CENTER)) return TextAlign.CENTER;
      if (a.equals(Alignment.TOP)) return TextAlign.TOP_CENTER;
      if (a.equals(Alignment.TOP_LEFT)) return TextAlign.TOP_LEFT;
      if (a.equals(Alignment.LEFT)) return TextAlign.LEFT;
      if (a.equals(Alignment.BOTTOM_LEFT)) return TextAlign.BOTTOM_LEFT;
      if (a.equals(Alignment.RIGHT)) return TextAlign.RIGHT;
      if (a.equals(Alignment.TOP_RIGHT)) return TextAlign.TOP_RIGHT;
      Assert.fail("Strange text align.");
      return null;
   }

   public TextNode toModelText(TextWidget label, String s) {
      return textBlock(toAwtRectangle(label), label, s);
   }

   /**
    * The rectangle sets both the text position and the container size, so callers can place the
    * text somewhere other than the widget's own bounds.
    */
   public TextNode textBlock(Rectangle r, TextWidget t, String text) {
      Assert.notNull(t);
      Assert.notNull(text);
      Assert.notNull(r);
      Point2 position = toModelPoint(r.getLocation());
      Dimension2 containerSize = toModelSize(r.getSize());
      Style2 style = toModelStyle(t);
      return new TextNode(text, position, containerSize, 1.0F, style, null);
   }

   /**
    * Same as textBlock, except the given color replaces the widget's own text color; the outline
    * color still comes from the widget.
    */
   public TextNode colouredTextBlock(Rectangle r, TextWidget t, String text, Color c) {
      Assert.notNull(t);
      Assert.notNull(text);
      Assert.notNull(r);
      Point2 position = toModelPoint(r.getLocation());
      Dimension2 containerSize = toModelSize(r.getSize());
      Style2 style = colourStyle(t, c);
      return new TextNode(text, position, containerSize, 1.0F, style, null);
   }

   public Style2 toModelStyle(TextWidget label) {
      Assert.notNull(label);
      return styleWith(label, toModelAlign(label.align), label.color);
   }

   public Style2 colourStyle(TextWidget label, Color color) {
      Assert.notNull(label);
      return styleWith(label, toModelAlign(label.align), color);
   }

   /**
    * The font comes from the widget's text type; the outline color is always taken from the
    * widget.
    */
   public Style2 styleWith(TextWidget label, TextAlign textAlign, Color color) {
      TextFont font = toModelFont(label.textType);
      return new Style2(font, color, label.outlineColor, textAlign);
   }
   
   /**
    * Delegates to the shared font cache, so repeated text types are measured only once there.
    */
   public TextFont toModelFont(TextType textType) {
      return context.getMetrics(textType);
   }  
}
