/*
 * Initial state: entering calls begin and moves to ReadyState, and values applied before that are
 * ignored.
 */
package states;

public class StartState implements State {
    private Context context;

    public StartState(Context context) {
        this.context = context;
    }

    public void enter() {
        context.begin();
        context.setState(new ReadyState(context));
    }

    public void apply(String value) {
    }
}
