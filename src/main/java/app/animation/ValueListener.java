/*
 * Callback that receives one value at a time; AnimationTimeline pairs one with each animation.
 */
package app.animation;

public interface ValueListener {

    void accept(Object o);
}
