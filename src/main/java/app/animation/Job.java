package app.animation;

/**
 * Key of an animation queue in KeyedAnimationQueue. Jobs with the same name are the same key, so
 * animations queued under new Job("seat3") twice play one after the other.
 */
public class Job {

    /** The queue for animations that belong to no particular job. */
    public static final Job DEFAULT = new Job("default");

    /** The queue for dealing the hole cards. */
    public static final Job HOLE_CARDS = new Job("holeCards");

    private final String name;

    public Job(String name) {
        this.name = name;
    }

    public boolean equals(Object o) {
        return o instanceof Job && name.equals(((Job) o).name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    /**
     * The name, as shown in the queue's error reports.
     */
    public String toString() {
        return name;
    }
}
