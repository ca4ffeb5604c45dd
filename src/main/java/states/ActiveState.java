/*
 * State that remembers the last value written and passes a value to the context only when it
 * differs from that one.
 */
package states;

public class ActiveState implements State {
    private Context context;
    private String value;

    public ActiveState(Context context, String value) {
        this.context = context;
        this.value = value;
    }

    public void enter() {
        context.begin();
        context.setState(new ReadyState(context));
    }

    /**
     * Example: while holding "a", apply("a") writes nothing, and apply("b") writes "b" and
     * remembers it.
     */
    public void apply(String value) {
        if (!this.value.equals(value)) {
            context.write(value);
            this.value = value;
        }
    }
}
