/*
 * Holds fixed pixel geometry for the table window and its panels as AWT rectangles, points,
 * dimensions and int arrays, plus one background color. Several values line up with each other, as
 * the comments below work out.
 */
package app.graphics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/** Hardcoded table layout constants.
 */

public class LayoutConstants {
    public static final int[] POT_LABEL_WIDTHS = new int[] { 25, 127, 77, 70, 43, 47, 39, 52 };

    public static final int[] ACTION_BAR_WIDTHS = new int[] { 25, 78, 127, 77, 70, 43, 60 };

    public static final int[] CARD_OFFSETS = { 25, 157, 107, 70, 61, 60 };

    /**
     * The table area starts 20 pixels down and ends at y 544 (20 + 524), one pixel above
     * STATUS_ORIGIN.
     */
    public static final Rectangle TABLE_BOUNDS = new Rectangle(0, 20, 755, 524);

    public static final int[] CHIP_OFFSETS = { 38, 90, 64, 30 };

    public static final int[] BUTTON_WIDTHS = { 35, 100, 67 };

    public static final int[] SEAT_WIDTHS = { 66, 44, 58, 58 };

    public static final Rectangle WINDOW_BOUNDS = new Rectangle(0, 0, 768, 564);

    /**
     * The status bar spans y 545 to 562 (545 + 18 rows), inside WINDOW_BOUNDS' height of 564.
     */
    public static final Point STATUS_ORIGIN = new Point(0, 545);
    public static final Dimension STATUS_SIZE = new Dimension(350, 18);

    public static final Rectangle OVERLAY_BOUNDS = new Rectangle(197, 431, 361, 86);

   /**
    * Same bounds as WINDOW_BOUNDS; WINDOW_BOUNDS_TALL below is 8 pixels taller (572 against 564).
    */
   public static final Rectangle WINDOW_BOUNDS_ALT = new Rectangle(0, 0, 768, 564);
   public static final Rectangle WINDOW_BOUNDS_TALL = new Rectangle(0, 0, 768, 572);
   public static final Color BACKGROUND_COLOR = Color.LIGHT_GRAY;
   /**
    * The wide width 1023 equals SIDEBAR_BOUNDS x plus width (780 + 243), while SCREEN_SIZE's 780
    * ends where the sidebar starts.
    */
   public static final Dimension SCREEN_SIZE_WIDE = new Dimension(1023, 564);
   public static final Dimension SCREEN_SIZE = new Dimension(780, 564);
   public static final Point DEALER_ORIGIN = new Point(302, 265);
   /**
    * Evaluates to (300, 265): 75 pixels right of BUTTON_ORIGIN and 2 pixels left of DEALER_ORIGIN,
    * all on the same row.
    */
   public static final Point BLIND_ORIGIN = new Point(225 + 75, 265);
   public static final Point BUTTON_ORIGIN = new Point(225, 265);

    public static final int[] TIMER_WIDTHS = new int[] { 32, 106, 95 };
    public static final int[] BADGE_SIZES = new int[] { 71, 162 };
    public static final Rectangle PANEL_BOUNDS_SMALL = new Rectangle(0, 0, 240, 196);
    public static final Rectangle PANEL_BOUNDS_LARGE = new Rectangle(12, 4, 246, 202);
    public static final Rectangle FILTER_BOUNDS = new Rectangle(7, 50, 248, 220);
    public static final Rectangle LOBBY_BOUNDS = new Rectangle(0, 0, 250, 195);
    public static final int[] SLIDER_SIZES = new int[] { 130, 98 };
    /**
     * Both sidebar rectangles share x, y and width; the short one is 198 high instead of the full
     * 564.
     */
    public static final Rectangle SIDEBAR_BOUNDS = new Rectangle(780, 0, 243, 564);
    public static final Rectangle SIDEBAR_SHORT_BOUNDS = new Rectangle(780, 0, 243, 198);
    public static final Dimension ICON_SIZE = new Dimension(10, 10);
    public static final Point CHIP_NUDGE = new Point(-18, 4);
    public static final Point LABEL_NUDGE = new Point(-13, -2);
}
