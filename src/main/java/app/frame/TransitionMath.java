/*
 * Moves a number or a point along two linear legs. Perc up to 1 covers start to middle, and perc
 * above 1 covers middle to end, with ease remapping perc onto each leg. applyScale multiplies a
 * location and size by a factor and sets them on a component.
 */
package app.frame;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

/**
 * Provider for simple math routines for transitioning values using dual linear
 * fields instead of a single one.
 * 
 */
public class TransitionMath
{

    public static Point interpolatePoint(Point start,
            Point middle, Point end, double perc)
    {

        Point result = null;
        if (perc <= 1)
        {
            int x = (int) (start.x + (((middle.x - start.x)) * ease(perc)));
            int y = (int) (start.y + (((middle.y - start.y)) * ease(perc)));
            result = new Point(x, y);
        }
        else
        {
            double localPerc = ease(perc);
            int x = (int) (middle.x + (((end.x - middle.x)) * localPerc));
            int y = (int) (middle.y + (((end.y - middle.y)) * ease(perc)));
            result = new Point(x, y);
        }

        return result;
    }

    /**
     * Example: interpolate(0, 10, 20, 1.5) takes the second leg, giving 10 + 10 * 0.5 = 15.
     */
    public static double interpolate(double start,
            double middle, double end, double perc)
    {

        double result = start;
        if (perc <= 1)
        {
            result = start + (((middle - start)) * ease(perc));
        }
        else
        {
            double localPerc = ease(perc);
            result = middle + (((end - middle)) * localPerc);
        }

        return result;
    }

    /**
     * Up to 1, perc maps to (perc - 0.65) / 0.35, so 0.65 gives 0 and 1 gives 1, while values
     * below 0.65 come out negative. Above 1, it maps to perc - 1, so 1.5 gives 0.5.
     */
    private static double ease(double perc)
    {
        double easing = .35;
        if (perc <= 1)
        {
            double remap = perc - (1 - easing);
            return remap / easing;
        }
        else
        {
            double caliper = perc - 1;
            return caliper / 1;
        }
    }

    public static void applyScale(Component comp, Point loc,
            Dimension size, double perc)
    {
        comp.setLocation((int) (perc * loc.x), (int) (perc * loc.y));
        comp.setSize((int) (perc * size.width), (int) (perc * size.height));
    }
}
