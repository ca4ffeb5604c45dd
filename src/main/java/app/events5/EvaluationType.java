/*
 * Kinds of evaluation that an EvaluationTypeEvent can name.
 */
package app.events5;

public enum EvaluationType {
    HAND_EVAL_HIGH, HAND_EVAL_LO, STACK, TABLE_NUMBER
}
