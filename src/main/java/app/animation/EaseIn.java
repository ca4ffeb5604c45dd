/*
 * Joins a mirrored EaseOut of the tween before slope and the plain easing after it; slope defaults
 * to 0.5.
 */
package app.animation;

class EaseIn extends Easing {

    public EaseIn(FloatInterpolator tween, float slope) {
        super(new SplitInterpolator(new EaseOut(tween), new Easing(tween), slope));
    }

    public EaseIn(FloatInterpolator tween) {
        this(tween, .5f);
    }
}
