/*
 * Two-method contract that StepperAction calls for increase and decrease commands.
 */
package ui.keys;

public interface Stepper {

	void increase();
	void decrease();
}
