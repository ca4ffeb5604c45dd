/*
 * Wraps a single EvaluationType for delivery to an EvaluationTypeListener.
 */
package app.events5;

public class EvaluationTypeEvent {

    private EvaluationType type;

    public EvaluationTypeEvent(EvaluationType type) {
        this.type = type;
    }

    public EvaluationType getType() {
        return type;
    }

}
