/*
 * Keeps every ActionState default: not ready, not all-in and not locked.
 */
package quarario;

public class CheckState extends ActionState {

}
