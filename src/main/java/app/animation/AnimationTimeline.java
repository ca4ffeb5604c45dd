/*
 * Drives Animation2 objects, each paired with a ValueListener through an AnimationBinding, and
 * runs callbacks around them. start starts every binding, then runs onBegin. Each update2 pushes
 * current values to the listeners and runs onFinished once all bindings report finished.
 */
package app.animation;

import app.context.NoOpRunnable;
import java.util.ArrayList;

public class AnimationTimeline implements Animation {

    private ArrayList entries = new ArrayList();
    private Runnable onFinished;
    private Runnable onBegin;

    public AnimationTimeline(Runnable runOnStart) {
        this.onBegin = runOnStart;
        this.onFinished = new NoOpRunnable();
    }

    public AnimationTimeline() {
        this(new NoOpRunnable());
    }

    public void addAnimation(Animation2 animation, ValueListener valueConsumer) {
        AnimationBinding binding = new AnimationBinding(this, animation, valueConsumer);
        entries.add(binding);
    }

    public void setOnFinished(Runnable onFinished) {
        this.onFinished = onFinished;
    }

    public void start() {
        for (AnimationBinding o : (ArrayList<AnimationBinding>) entries) {
            o.start();
        }
        onBegin.run();
    }

    public void update2() {
        for (AnimationBinding o : (ArrayList<AnimationBinding>) entries) {
            o.updateValue();
        }

        // onFinished runs on every update2 call made after completion, not just the first; an
        // empty timeline fires it on the first call.
        if (isFinished())
            onFinished.run();
    }

    public void skipToEnd() {
        for (AnimationBinding k : (ArrayList<AnimationBinding>) entries) {
            k.skipToEnd();
        }

        // Gives listeners one more update, and onFinished runs if every binding now reports
        // finished.
        update2();
    }

    public boolean isFinished() {
        for (AnimationBinding t : (ArrayList<AnimationBinding>) entries) {
            if (!t.isFinished()) return false;
        }
        return true;
    }
}
