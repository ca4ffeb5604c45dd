/*
 * States a LoadingProgressEvent can report for background loading.
 */
package app.events5;

public enum LoadingEventType {

    BACKGROUND_LOADING_UPDATED, BACKGROUND_LOADING_DONE

}
