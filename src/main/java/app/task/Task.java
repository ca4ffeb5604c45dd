/*
 * Models a unit of work that is started first and then queried for its result or error.
 */
package app.task;

public interface Task {
    void start();

    Object getResult();

    Object getError();
}
