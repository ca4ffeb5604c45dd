/*
 * Mutable record of a margins' origin and size, marked valid on creation, that can be duplicated
 * or overwritten from another snapshot.
 */
package layout;

import geometry.Margins;

public class Snapshot {
    public int originX;
    public int originY;
    public int spacing;
    public boolean valid;

    public Snapshot(Margins margins) {
        this.originX = margins.getX();
        this.originY = margins.getY();
        this.spacing = margins.getSize();
        this.valid = true;
    }

    /**
     * Copies all four fields from other, including the valid flag.
     */
    public Snapshot(Snapshot other) {
        copyFrom(other);
    }

    public void copyFrom(Snapshot other) {
        this.originX = other.originX;
        this.originY = other.originY;
        this.spacing = other.spacing;
        this.valid = other.valid;
    }
}
