/*
 * Writes the first value it receives without checking, then hands over to an ActiveState holding
 * that value so repeats are skipped.
 */
package states;

public class ReadyState implements State {
    private Context context;

    public ReadyState(Context context) {
        this.context = context;
    }

    public void enter() {
    }

    public void apply(String value) {
        context.write(value);
        ActiveState next = new ActiveState(context, value);
        context.setState(next);
    }
}
