/*
 * Fans start, update2, skipToEnd and isFinished out to every added Animation in insertion order,
 * so a group can stand wherever a single Animation is expected.
 */
package app.animation;

import java.util.ArrayList;
import java.util.List;

public class AnimationGroup implements Animation {

    private List animations = new ArrayList();

    public void add(Animation realAnimation) {
        animations.add(realAnimation);
    }

    public void start() {
        for (Animation k : (List<Animation>) animations) {
            k.start();
        }
    }

    public void update2() {
        for (Animation k : (List<Animation>) animations) {
            k.update2();
        }
    }

    public void skipToEnd() {
        for (Animation k : (List<Animation>) animations) {
            k.skipToEnd();
        }
    }

    /**
     * The group is finished only when every member is; an empty group counts as finished.
     */
    public boolean isFinished() {
        for (Animation k : (List<Animation>) animations) {
            if (!k.isFinished()) return false;
        }
        return true;
    }
}
