/*
 * Forwards changes to the animations preference into an AnimationFactory's enabled flag.
 */
package app.animation;

import app.preferences.NullPreferenceListener;

final class BooleanForwarder extends NullPreferenceListener
{
final AnimationFactory target;

BooleanForwarder(AnimationFactory target)
{
super();
this.target = target;
}

@Override public void onAnimationsChanged(boolean isPlayerAnimationsEnabled) { target.setEnabled(isPlayerAnimationsEnabled); }
}
