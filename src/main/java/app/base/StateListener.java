/*
 * Three callbacks, one each for starting, stopping and resetting.
 */
package app.base;

public interface StateListener {

    void onStart();

    void onStop();

    void onReset();
}
