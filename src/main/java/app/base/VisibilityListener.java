/*
 * BaseController forwards activation, enablement and display changes here; BaseComponent
 * implements it.
 */
package app.base;

public interface VisibilityListener {

    void onActivate();

    void setEnabled(boolean enabled);

    void onHiddenChanged(boolean b);
}
