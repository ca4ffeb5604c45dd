/*
 * Loading progress states: determinate, indeterminate, or done.
 */
package app.client2;

enum LoadingState {
    LOADING_DETERMINATE,
    LOADING_INDETERMINATE,
    LOADING_DONE
}
