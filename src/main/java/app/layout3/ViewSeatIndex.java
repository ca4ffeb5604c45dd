package app.layout3;

import app.records.SeatIndex;

/**
 * Represents a presentation model seat index in the view layer. This value can be used
 * to determine whether an event or other screen update applies to a specific presentation seat.
 * It can also be used programmatically to determine the seat offset to any other view seat
 * position.
 *
 */
public class ViewSeatIndex implements Comparable
{

    /**
     * The default view seat position is equivalent to no player.
     */
    public static ViewSeatIndex DEFAULT = new ViewSeatIndex(SeatIndex.NONE.getIndex());

    private int index;

    /**
     * Any int is accepted, including the index of SeatIndex.NONE.
     */
    public ViewSeatIndex(int index)
    {
        this.index = index;
    }


    /**
     * Creates a view seat with the same index as the supplied seat.
     */
    public ViewSeatIndex(SeatIndex physical)
    {
        this(physical.getIndex());
    }


    /**
     * Returns the seat index associated with the this view seat.
     * @return a <code>int</code> number.
     */
    public int getIndex()
    {
        return index;
    }


    /**
     * This seat will have this value in the default case.
     * @return a <code>boolean</code> true if this value represents no player.
     */
    public boolean isDefault()
    {
        // Compares by value, so any instance built from the index of SeatIndex.NONE counts as
        // default, not just DEFAULT itself.
        return equals(DEFAULT);
    }

    /**
     * For development time identification.
     */
    @Override
    public String toString()
    {
        return "ViewSeatIndex[" + index + "]";
    }


    /**
     * Two seats are equal only if their indexes are the same.
     * @param obj the object to check against.
     * @return a <code>boolean</code> true if this object is logically the same as
     * the one supplied, false otherwise.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof ViewSeatIndex)
        {
            ViewSeatIndex other = (ViewSeatIndex) obj;
            return this.index == other.getIndex();
        }

        return false;
    }

    /**
     * Required to comply with equals api.
     * @return an int representing the hashcode.
     */
    @Override
    public int hashCode()
    {
        // The index alone is the hash, matching equals, which compares only the index.
        return index;
    }

    /**
     * Computes the difference or offset between two seats.
     * @param other the second seat in calculation of difference or offset.
     * @return an int representing the difference.
     */
    public int differenceFrom(ViewSeatIndex other)
    {
        // Signed offset: seat 5 differenceFrom seat 2 gives 3, and seat 2 differenceFrom seat 5
        // gives -3.
        return this.index - other.index;
    }

    /**
     * Required to comply with comparable contract.
     */
    public int compareTo(Object o)
    {
        // Orders by ascending index, consistent with equals; an argument of any other type throws
        // ClassCastException.
        return differenceFrom((ViewSeatIndex) o);
    }
}
